/*
 * Its own AtomicInteger value counts drain requests, so only one thread at a time runs the emit
 * loop while others just add to the count. The loop takes Object[] snapshots from the queue,
 * applies the combiner and forwards each result; an error collected in the shared holder or the
 * done flag ends it, and cancelled stops it with no signal. One SlotSubscriber per source index is
 * built up front, and subscribe attaches them in order.
 */
package com.belrorix.camerakit.internal;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * Combines the latest value of every source: once each has produced one, every new value sends the
 * combiner's result for the current snapshot. Ends when a source fails, when one completes without
 * a value, or when all have completed.
 */
public final class LatestValuesCoordinator extends AtomicInteger implements Disposable {
    public final Observer downstream;
    public final Function combiner;
    public final SlotSubscriber[] slots;
    public final Queue queue = new ConcurrentLinkedQueue();
    public final AtomicErrorHolder errors = new AtomicErrorHolder();
    /**
     * Latest value per source index, sized to the source count; set to null once the coordinator
     * terminates or is disposed.
     */
    public Object[] latest;
    public int nonEmptyCount;
    public int completedCount;
    public volatile boolean done;
    public volatile boolean cancelled;

    public LatestValuesCoordinator(Observer downstream, Function combiner, int count) {
        this.downstream = downstream;
        this.combiner = combiner;
        this.latest = new Object[count];
        this.slots = new SlotSubscriber[count];
        for (int i = 0; i < count; i++) {
            this.slots[i] = new SlotSubscriber(this, i);
        }
    }

    public void subscribe(EventSource[] sources) {
        // Downstream gets this disposable before any source is subscribed, so it can cancel early;
        // done or cancelled raised during an earlier subscription stops the remaining ones.
        this.downstream.onSubscribe(this);
        for (int i = 0; i < sources.length; i++) {
            if (this.done || this.cancelled) {
                return;
            }
            sources[i].subscribe(this.slots[i]);
        }
    }

    public void cancelAll() {
        for (SlotSubscriber slot : this.slots) {
            DisposableHelper2.dispose(slot);
        }
    }

    public void drain() {
        // Only the call that moves the count from zero drains; other calls are recorded by their
        // increment and picked up through missed.
        if (getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        for (;;) {
            for (;;) {
                if (this.cancelled) {
                    this.queue.clear();
                    return;
                }
                // An error wins over queued snapshots: every source is disposed, pending snapshots
                // are dropped and the error is delivered.
                if (this.errors.get() != null) {
                    cancelAll();
                    clear();
                    this.errors.tryTerminateObserver(this.downstream);
                    return;
                }
                // done is read before polling, so an empty poll after done was seen leaves no
                // snapshot behind.
                boolean finished = this.done;
                Object[] snapshot = (Object[]) this.queue.poll();
                if (finished && snapshot == null) {
                    clear();
                    this.errors.tryTerminateObserver(this.downstream);
                    return;
                }
                if (snapshot == null) {
                    break;
                }
                Object combined;
                try {
                    combined = this.combiner.apply(snapshot);
                    Checks.checkNotNull(combined);
                } catch (Throwable th) {
                    ErrorHandlerPlugins.throwIfFatal(th);
                    this.errors.tryAddThrowable(th);
                    // continue returns to the top of the loop, where the recorded error ends the
                    // drain.
                    continue;
                }
                this.downstream.onNext(combined);
            }
            // Subtracts the requests handled; a non-zero result means more arrived meanwhile, so
            // the loop runs again.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    private void clear() {
        synchronized (this) {
            // Dropped while holding this object's monitor.
            this.latest = null;
        }
        this.queue.clear();
    }

    @Override
    public void dispose() {
        if (!this.cancelled) {
            this.cancelled = true;
            cancelAll();
            // If no drain is running, clear here; otherwise the running drain sees cancelled and
            // clears the queue. The count is never lowered after this, so no later drain call runs
            // the loop.
            if (getAndIncrement() == 0) {
                clear();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return this.cancelled;
    }
}
