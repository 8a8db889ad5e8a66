/*
 * Checked exception that carries ErrorDetails together with either an RpcError as its cause or a
 * plain message.
 */
package com.belrorix.camerakit.internal;

public final class ApiException extends Exception {
    public final ErrorDetails details;

    public ApiException(RpcError error, ErrorDetails details) {
        super(error);
        this.details = details;
    }

    public ApiException(String message, ErrorDetails details) {
        super(message);
        this.details = details;
    }
}
