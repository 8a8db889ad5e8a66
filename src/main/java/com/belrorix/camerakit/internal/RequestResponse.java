package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.Map;

// The answer to the lens request [id] for [uri]: a status text, the [body] of type [contentType],
// and headers. Bit 5 of [defaults] leaves out the headers given, which then are none.
public final class RequestResponse extends LensResponse {
    public final MessageResource id;
    public final String uri;
    public final String status;
    public final byte[] body;
    public final String contentType;
    public final Map headers;

    public RequestResponse(MessageResource id, String uri, String status, byte[] body, String contentType, Map headers, int defaults, Object unused) {
        this.id = id;
        this.uri = uri;
        this.status = status;
        this.body = body;
        this.contentType = contentType;
        this.headers = (defaults & 32) != 0 || headers == null ? Collections.emptyMap() : headers;
    }
}
