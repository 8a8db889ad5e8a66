package com.belrorix.camerakit.internal;

// Why a ping got no answer.
public final class PingError extends Exception {
    public PingError(String message, Throwable cause) {
        super(message, cause);
    }
}
