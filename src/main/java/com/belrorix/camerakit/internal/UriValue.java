package com.belrorix.camerakit.internal;

/** A resource address as text. */
public final class UriValue {
    private final String value;

    public UriValue(String value) {
        this.value = value;
    }

    /** The address, or [fallback] when there is none. */
    public String asString(String fallback) {
        return value == null ? fallback : value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
