package com.belrorix.camerakit.internal;

// A failed GL or EGL call.
public final class GlException extends Exception {
    public GlException(String message) {
        super(message);
    }
}
