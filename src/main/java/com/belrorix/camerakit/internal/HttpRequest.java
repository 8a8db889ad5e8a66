package com.belrorix.camerakit.internal;

import java.util.Map;

// An HTTP request: where it goes, its method, headers, body (null for none) and tags.
public final class HttpRequest {
    public final HttpUrl url;
    public final String method;
    public final Headers headers;
    public final RequestBody body;
    public final Map tags;

    public HttpRequest(HttpUrl url, String method, Headers headers, RequestBody body, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }
}
