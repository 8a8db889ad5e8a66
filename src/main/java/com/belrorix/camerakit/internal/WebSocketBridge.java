package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

// Carries a lens's socket requests to websocket connections and their events back to the consumer.
public interface WebSocketBridge {
    void handleRequest(SocketRequest request, Consumer resultConsumer);
}
