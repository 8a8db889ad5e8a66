package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

// A stored socket: the request that opened it, the socket and the consumer of its events.
public final class SocketEntry {
    public final String id;
    public final SocketRequest request;
    public final WebSocket webSocket;
    public final Consumer consumer;

    public SocketEntry(String id, SocketRequest request, WebSocket webSocket, Consumer consumer) {
        this.id = id;
        this.request = request;
        this.webSocket = webSocket;
        this.consumer = consumer;
    }
}
