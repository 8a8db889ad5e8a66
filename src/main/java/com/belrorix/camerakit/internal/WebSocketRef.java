package com.belrorix.camerakit.internal;

// A websocket as its listener and the sockets' owner see it.
public interface WebSocketRef {
}
