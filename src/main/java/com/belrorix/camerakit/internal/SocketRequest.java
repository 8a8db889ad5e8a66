package com.belrorix.camerakit.internal;

import java.util.Map;

// A lens's socket request: open url (no subscription id header), send body on the socket a
// ":websocket_subscription_id" header names, or close the socket stored under id.
public final class SocketRequest {
    public final String id;
    public final String url;
    public final Map headers;
    public final byte[] body;
    public final String contentType;
    public final boolean closing;

    public SocketRequest(String id, String url, Map headers, byte[] body, String contentType, boolean closing) {
        this.id = id;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
        this.closing = closing;
    }
}
