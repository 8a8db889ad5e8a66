/*
 * Inner observer of a SampleMain parent that feeds each value it receives into the parent's
 * serialized output. It uses the parent's own atomic counter as a work-in-progress guard. If it
 * wins the swap from 0 to 1 it emits directly; otherwise it queues the value and leaves draining
 * to whoever holds the counter. An error is collected in the parent, which then disposes all its
 * sources and drains.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SampleMainObserver extends AtomicReference implements Observer2, Disposable {
    public final SampleMain parent;

    public SampleMainObserver(SampleMain parent) {
        this.parent = parent;
    }

    @Override
    public final void onSubscribe(Disposable s) {
        DisposableHelper2.replace(this, s);
    }

    @Override
    public final void onNext(Object value) {
        boolean lastValue;
        SampleMain parentObserver = this.parent;
        parentObserver.disposables.remove(this);
        if (parentObserver.get() != 0 || !parentObserver.compareAndSet(0, 1)) {
            SpscQueue queue = (SpscQueue) parentObserver.queue.get();
            if (queue == null) {
                queue = new SpscQueue(Streams.BUFFER_SIZE);
                // If another thread installed a queue first, this new one is dropped and the
                // winner's queue is used, so all values share one queue.
                if (!parentObserver.queue.compareAndSet(null, queue)) {
                    queue = (SpscQueue) parentObserver.queue.get();
                }
            }

            // The queue is single-producer, so concurrent inner observers are serialized on it
            // with this lock.
            synchronized (queue) {
                queue.offer(value);
            }

            parentObserver.pending.decrementAndGet();
            if (parentObserver.getAndIncrement() != 0) {
                return;
            }

            parentObserver.drain();
        } else {
            parentObserver.downstream.onNext(value);
            // pending reaching 0 means no source still has a value outstanding; together with an
            // empty queue, that lets the parent terminate.
            if (parentObserver.pending.decrementAndGet() != 0) {
                lastValue = false;
            } else {
                lastValue = true;
            }

            SpscQueue queue = (SpscQueue) parentObserver.queue.get();
            if (lastValue && (queue == null || queue.isEmpty())) {
                parentObserver.errors.tryTerminateObserver(parentObserver.downstream);
            } else if (parentObserver.decrementAndGet() != 0) {
                parentObserver.drain();
            }
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper2.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper2.isDisposed((Disposable) this.get());
    }

    @Override
    public final void onError(Throwable error) {
        SampleMain parentObserver = this.parent;
        parentObserver.disposables.remove(this);
        if (parentObserver.errors.tryAddThrowable(error)) {
            parentObserver.upstream.dispose();
            parentObserver.disposables.dispose();
            parentObserver.pending.decrementAndGet();
            if (parentObserver.getAndIncrement() == 0) {
                parentObserver.drain();
            }
        }
    }
}
