package com.belrorix.camerakit.internal;

import java.util.Map;

// What happened on a request's socket: type 1 a message, 3 a close; headers carry close code and reason.
public final class SocketEvent {
    public final SocketRequest request;
    public final int type;
    public final String description;
    public final Map headers;
    public final byte[] body;
    public final String contentType;

    public SocketEvent(SocketRequest request, int type, String description, Map headers, byte[] body,
            String contentType) {
        this.request = request;
        this.type = type;
        this.description = description;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
    }
}
