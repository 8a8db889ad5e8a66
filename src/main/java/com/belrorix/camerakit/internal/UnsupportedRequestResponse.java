package com.belrorix.camerakit.internal;

// The answer to a lens request supported by no handler, saying why.
public final class UnsupportedRequestResponse extends LensResponse {
    public final LensRequest request;
    public final String message;

    public UnsupportedRequestResponse(LensRequest request, String message) {
        this.request = request;
        this.message = message;
    }

    @Override
    public String toString() {
        return "UnsupportedRequestResponse(request=" + request.uri + ", message=" + message + ")";
    }
}
