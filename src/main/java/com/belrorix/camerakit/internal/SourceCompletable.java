/*
 * Stream that subscribes each observer directly to the wrapped source, adding no behaviour of its
 * own.
 */
package com.belrorix.camerakit.internal;

public final class SourceCompletable extends EventStream {
    public final EventSource source;

    public SourceCompletable(EventSource eventSource) {
        this.source = eventSource;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.source.subscribe(observer);
    }
}
