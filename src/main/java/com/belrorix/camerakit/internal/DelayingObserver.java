/*
 * Every onNext and onComplete is scheduled on the worker after the delay, while an error is
 * scheduled with zero delay, so it can reach downstream before values still waiting. Terminal
 * signals dispose the worker once delivered, and isDisposed reports the worker's state.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

// Passes every signal on after the delay, in milliseconds, on the worker; errors go at once.
public final class DelayingObserver extends RelayObserver<Observer> implements Observer {
    public final long delay;
    public final SchedulerWorker worker;

    public DelayingObserver(Observer downstream, long delay, SchedulerWorker worker) {
        super(downstream);
        this.delay = delay;
        this.worker = worker;
    }

    @Override
    public void onNext(Object value) {
        // Each value gets its own scheduled task; nothing here drops or merges values.
        this.worker.schedule(() -> this.downstream.onNext(value), this.delay, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onError(Throwable error) {
        this.worker.schedule(() -> {
            try {
                this.downstream.onError(error);
            } finally {
                // finally disposes the worker even when downstream throws.
                this.worker.dispose();
            }
        }, 0L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onComplete() {
        this.worker.schedule(() -> {
            try {
                this.downstream.onComplete();
            } finally {
                this.worker.dispose();
            }
        }, this.delay, TimeUnit.MILLISECONDS);
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
        this.worker.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.worker.isDisposed();
    }
}
