package com.belrorix.camerakit.internal;

// The answer to a lens request that failed, saying why.
public final class FailedRequestResponse extends LensResponse {
    public final LensRequest request;
    public final String message;

    public FailedRequestResponse(LensRequest request, String message) {
        this.request = request;
        this.message = message;
    }

    @Override
    public String toString() {
        return "FailedRequestResponse(request=" + request.uri + ", message=" + message + ")";
    }
}
