/*
 * Each upstream value is mapped to a single-value stream, and its result is forwarded through a
 * SampleMainObserver that is tracked in a Disposer. pending counts upstream itself plus one for
 * each inner, so drain ends downstream only once it reaches 0 and nothing is left in the queue.
 * The extended AtomicInteger counts drain calls: whoever raises it from 0 runs drain, and calls
 * made meanwhile make it loop again. The first error the holder accepts disposes all inners, and
 * drain then terminates downstream with it.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/*
 * Maps each value to a single-value stream and merges their values as they arrive; ends when the
 * source and every inner stream have ended, or at the first error.
 */
public final class SampleMain extends AtomicInteger implements Observer, Disposable {
    public final Observer downstream;
    public final Function mapper;
    public final Disposer disposables = new Disposer();
    /**
     * Starts at 1 for the upstream source; onNext adds one per inner, and upstream's onError or
     * onComplete takes that first one away.
     */
    public final AtomicInteger pending = new AtomicInteger(1);
    public final AtomicErrorHolder errors = new AtomicErrorHolder();
    /**
     * Holds a SpscQueue once one is set; drain treats null as nothing queued.
     */
    public final AtomicReference queue = new AtomicReference();
    public Disposable upstream;
    public volatile boolean cancelled;

    public SampleMain(Observer downstream, Function mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        ValueStream source = (ValueStream) ErrorHandlerPlugins.applyOrFail(this.mapper, value,
                "The mapper returned a null SingleSource", this.upstream, this);
        // When applyOrFail yields null, nothing is subscribed for this value and pending is left
        // unchanged.
        if (source == null) {
            return;
        }
        // Counted before subscribing, so pending cannot reach 0 while this inner is still running.
        this.pending.getAndIncrement();
        SampleMainObserver inner = new SampleMainObserver(this);
        // Skipped once disposed or when the Disposer refuses the inner; the anonymous
        // SingleObserver turns onSuccess into the inner's onNext.
        if (!this.cancelled && this.disposables.add(inner)) {
            source.subscribe(new SingleObserver() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    inner.onSubscribe(disposable);
                }

                @Override
                public void onSuccess(Object item) {
                    inner.onNext(item);
                }

                @Override
                public void onError(Throwable error) {
                    inner.onError(error);
                }
            });
        }
    }

    @Override
    public void onError(Throwable error) {
        // Upstream's own pending slot is released on error as well as on completion.
        this.pending.decrementAndGet();
        if (this.errors.tryAddThrowable(error)) {
            // Disposing the Disposer stops every running inner once the first error is accepted.
            this.disposables.dispose();
            if (getAndIncrement() == 0) {
                drain();
            }
        }
    }

    @Override
    public void onComplete() {
        this.pending.decrementAndGet();
        if (getAndIncrement() == 0) {
            drain();
        }
    }

    // Emits queued values; the caller already holds the drain count.
    public void drain() {
        int missed = 1;
        for (;;) {
            for (;;) {
                if (this.cancelled) {
                    clear();
                    return;
                }
                if (this.errors.get() != null) {
                    clear();
                    this.errors.tryTerminateObserver(this.downstream);
                    return;
                }
                // pending is read before the queue is polled, so a last value queued just before
                // pending reaches 0 is still found.
                boolean finished = this.pending.get() == 0;
                SpscQueue queue = (SpscQueue) this.queue.get();
                Object value = queue != null ? queue.poll() : null;
                // Downstream ends only when nothing is pending and the queue is empty: with
                // pending 0 and two values queued, both are emitted first.
                if (finished && value == null) {
                    this.errors.tryTerminateObserver(this.downstream);
                    return;
                }
                // Nothing is queued but work is still pending, so the inner loop stops and the
                // missed count is checked.
                if (value == null) {
                    break;
                }
                this.downstream.onNext(value);
            }
            // Takes off the passes handled; a nonzero result means another call arrived during
            // this pass, so drain loops again.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    private void clear() {
        SpscQueue queue = (SpscQueue) this.queue.get();
        if (queue != null) {
            queue.clear();
        }
    }

    @Override
    public void dispose() {
        // cancelled is set first, so a running drain clears the queue and stops on its next check.
        this.cancelled = true;
        this.upstream.dispose();
        this.disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.cancelled;
    }
}
