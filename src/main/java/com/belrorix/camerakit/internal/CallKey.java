package com.belrorix.camerakit.internal;

// Marks the context a call runs in; keys compare by identity.
public final class CallKey {
    public final String name;

    public CallKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
