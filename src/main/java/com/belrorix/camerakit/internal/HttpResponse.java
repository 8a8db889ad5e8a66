package com.belrorix.camerakit.internal;

// What the server answered to a call: the status code, the headers and the body, if any.
public final class HttpResponse {
    public final int code;
    public final Headers headers;
    public final HttpBody body;

    public HttpResponse(int code, Headers headers, HttpBody body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }
}
