package com.belrorix.camerakit.internal;

// A value that may be absent; b() tells whether it is present.
public abstract class Optional<T> {
    public abstract boolean b();
}
