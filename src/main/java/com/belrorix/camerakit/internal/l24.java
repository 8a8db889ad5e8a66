package com.belrorix.camerakit.internal;

// A value that may be absent; b() tells whether it is present.
public abstract class l24<T> {
    public abstract boolean b();
}
