package com.belrorix.camerakit.internal;

import java.io.IOException;

// An enqueued call's work: the exchange with the server, then the callback told how it ended.
public final class Task implements Runnable {
    private final RealCall call;
    private final HttpCallback callback;

    public Task(RealCall call, HttpCallback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public final void run() {
        HttpResponse response;
        try {
            response = call.exchange();
        } catch (IOException e) {
            call.cancel();
            callback.onFailure(call, e);
            return;
        }
        try {
            callback.onResponse(call, response);
        } catch (IOException e) {
            // The callback had the response; a failure while it reads only ends the call.
            call.cancel();
        }
    }
}
