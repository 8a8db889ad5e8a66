/*
 * An Optional that always holds a value: b() reports presence as true, and equality and hashing
 * follow the held value.
 */
package com.belrorix.camerakit.internal;

// A present value.
public final class Present<T> extends Optional<T> {
    public final T value;

    private Present(T value) {
        this.value = value;
    }

    /**
     * Rejects null, so value is never null when equals and hashCode read it.
     */
    public static <T> Present<T> d(T value) {
        Checks.checkNotNullParameter(value, "value");
        return new Present<>(value);
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Present && value.equals(((Present<?>) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
