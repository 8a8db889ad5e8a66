package com.belrorix.camerakit.internal;

// Told of a websocket's text messages and of its close handshake: onClosing when the peer's close
// frame arrives, onClosed once the connection has been let go.
public abstract class WebSocketListener {
    public abstract void onMessage(WebSocketRef webSocket, String text);

    public abstract void onClosing(WebSocket webSocket, int code, String reason);

    public abstract void onClosed(WebSocket webSocket, int code, String reason);
}
