package com.belrorix.camerakit.internal;

/** A remote call that failed: the service answered with an error or could not be reached. */
public class RpcException extends RuntimeException {
    public RpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
