/*
 * Each value bumps index and replaces the timer with a new DebounceEmitter that carries that value
 * and index and is scheduled on the worker after the timeout; the old emitter is disposed first.
 * An error drops the pending value, while completion delivers it at once; both terminal paths then
 * dispose the worker, whose state isDisposed reports.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

/*
 * Passes a value on only when no newer one arrives within the timeout; completion first sends the
 * value still waiting.
 */
public final class DebounceSubscriber extends RelayObserver<Observer> implements Observer {
    public final long timeout;
    public final TimeUnit unit;
    public final SchedulerWorker worker;
    public DebounceEmitter timer;
    public volatile long index;

    public DebounceSubscriber(Observer downstream, long timeout, TimeUnit unit, SchedulerWorker worker) {
        super(downstream);
        this.timeout = timeout;
        this.unit = unit;
        this.worker = worker;
    }

    @Override
    public void onNext(Object value) {
        if (this.done) {
            return;
        }
        // The new index goes both to the field and to the emitter, so each emitter is tied to the
        // count of values at its creation.
        long next = this.index + 1;
        this.index = next;
        DebounceEmitter previous = this.timer;
        if (previous != null) {
            previous.dispose();
        }
        DebounceEmitter emitter = new DebounceEmitter(value, next, this);
        this.timer = emitter;
        DisposableHelper2.replace(emitter, this.worker.schedule(emitter, this.timeout, this.unit));
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            // A terminal error that arrives after done goes to RxJavaPlugins instead of
            // downstream.
            RxJavaPlugins.onError(error);
            return;
        }
        this.done = true;
        DebounceEmitter pending = this.timer;
        if (pending != null) {
            pending.dispose();
        }
        this.downstream.onError(error);
        this.worker.dispose();
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        DebounceEmitter pending = this.timer;
        if (pending != null) {
            pending.dispose();
            // dispose stops the scheduled run, then run sends the waiting value now, ahead of
            // onComplete.
            pending.run();
        }
        this.downstream.onComplete();
        this.worker.dispose();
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
