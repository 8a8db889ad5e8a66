package com.belrorix.camerakit.internal;

// A remote call that ended with a status other than OK.
public final class RpcError extends RuntimeException {
    public final CallStatus status;

    public RpcError(CallStatus status) {
        super(status.toString());
        this.status = status;
    }
}
