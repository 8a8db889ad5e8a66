/*
 * Only stores the subscription handler, the scheduler and the lens core stream in final fields set
 * once at construction.
 */
package com.belrorix.camerakit.internal;

// Serves one lens session's websocket requests.
public final class WebSocketUriHandler {
    public final WebSocketSubscriptionHandler webSocketHandler;
    public final Scheduler scheduler;
    public final Observable2 lensCore;

    public WebSocketUriHandler(WebSocketSubscriptionHandler webSocketHandler, Scheduler scheduler, Observable2 lensCore) {
        this.webSocketHandler = webSocketHandler;
        this.scheduler = scheduler;
        this.lensCore = lensCore;
    }
}
