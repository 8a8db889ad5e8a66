/*
 * ClientCall whose start, sendMessage, request, halfClose and cancel all do nothing, so the
 * listener passed to start never receives callbacks.
 */
package com.belrorix.camerakit.internal;

public final class NoOpListener extends ClientCall {
    @Override
    public final void sendMessage(Object request) {
    }

    @Override
    public final void start(ClientCallListener call, Metadata headers) {
    }

    @Override
    public final void cancel(String str, Throwable th) {
    }

    @Override
    public final void halfClose() {
    }

    @Override
    public final void request(int i) {
    }
}
