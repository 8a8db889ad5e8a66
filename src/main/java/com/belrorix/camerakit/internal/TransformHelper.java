package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.concurrent.locks.Lock;

public final class TransformHelper {
    private TransformHelper() {
    }

    // Applies [requests] through [transformer] when subscribed, holding [lock] while the transformer
    // starts; [onStarted] runs before and [onFinished] gets the requests applied.
    public static ValueStream applyLocked(LayerTransformer transformer, List requests, Lock lock, Action onStarted, Consumer3 onFinished) {
        return new ValueStream() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                lock.lock();
                try {
                    transformer.applyAsync(requests, onStarted, onFinished).subscribe(observer);
                } finally {
                    lock.unlock();
                }
            }
        };
    }
}
