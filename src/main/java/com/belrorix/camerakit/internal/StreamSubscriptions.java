package com.belrorix.camerakit.internal;

public final class StreamSubscriptions {
    private StreamSubscriptions() {
    }

    // Subscribes [consumer] to [stream] until [disposer] is disposed.
    public static void subscribe(Observable2 stream, Disposer disposer, Consumer2 consumer) {
        disposer.add(stream.subscribe(consumer, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));
    }
}
