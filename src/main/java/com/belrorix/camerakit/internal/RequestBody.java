package com.belrorix.camerakit.internal;

// The body a request sends; the websocket handshake's GET has none.
public abstract class RequestBody {
}
