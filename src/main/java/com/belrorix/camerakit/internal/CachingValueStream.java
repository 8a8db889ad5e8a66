/*
 * Single-value stream that subscribes to its source at most once and replays the outcome to every
 * subscriber. Subscribers live in a copy-on-write array held in an AtomicReference. The first
 * subscription starts the upstream subscribe through the wip counter; when the source succeeds or
 * fails, the value or error is stored, the array is swapped for TERMINATED and each live entry is
 * notified. Later subscribers find TERMINATED and get the stored outcome at once.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CachingValueStream extends ValueStream implements SingleObserver {
    public static final CacheEntry[] EMPTY = new CacheEntry[0];
    /**
     * A separate zero-length array used only as a marker; it is compared by identity, which tells
     * it apart from EMPTY.
     */
    public static final CacheEntry[] TERMINATED = new CacheEntry[0];
    public Object value;
    public Throwable error;
    public final ValueStream source;
    public final AtomicInteger wip;
    public final AtomicReference subscribers;

    public CachingValueStream(ValueStream upstream) {
        this.source = upstream;
        this.wip = new AtomicInteger();
        this.subscribers = new AtomicReference<>(EMPTY);
    }

    public final void remove(CacheEntry entry) {
        CacheEntry[] current;
        CacheEntry[] next;
        // Copies the array without the entry and retries the swap if another thread changed it in
        // between.
        do {
            current = (CacheEntry[]) this.subscribers.get();
            int length = current.length;
            if (length == 0) {
                return;
            }
            int index = -1;
            for (int i = 0; i < length; i++) {
                if (current[i] == entry) {
                    index = i;
                    break;
                }
            }
            // An entry that is not found, or an array that is already empty or TERMINATED, leaves
            // the array unchanged.
            if (index < 0) {
                return;
            }
            // Removing the last entry reuses EMPTY rather than making a new zero-length array.
            if (length == 1) {
                next = EMPTY;
            } else {
                next = new CacheEntry[length - 1];
                System.arraycopy(current, 0, next, 0, index);
                System.arraycopy(current, index + 1, next, index, length - index - 1);
            }
        } while (!this.subscribers.compareAndSet(current, next));
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        CacheEntry entry = new CacheEntry(observer, this);
        observer.onSubscribe(entry);
        CacheEntry[] current;
        CacheEntry[] next;
        do {
            current = (CacheEntry[]) this.subscribers.get();
            // Terminated: replays the stored error if there is one, otherwise the stored value,
            // which may be null.
            if (current == TERMINATED) {
                Throwable th = this.error;
                if (th != null) {
                    observer.onError(th);
                    return;
                }
                observer.onSuccess(this.value);
                return;
            }
            int length = current.length;
            next = new CacheEntry[length + 1];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = entry;
        } while (!this.subscribers.compareAndSet(current, next));
        // An entry whose flag is already set is taken out again; the same flag stops delivery in
        // onError and onSuccess.
        if (entry.get()) {
            remove(entry);
        }
        // Only the first increment sees 0, so the source is subscribed once however many observers
        // arrive.
        if (this.wip.getAndIncrement() == 0) {
            this.source.subscribe((SingleObserver) this);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // The error is written before the swap to TERMINATED, so a subscriber that sees TERMINATED
        // also reads it; onSuccess stores the value in the same order.
        this.error = th;
        for (CacheEntry entry : (CacheEntry[]) this.subscribers.getAndSet(TERMINATED)) {
            if (!entry.get()) {
                entry.downstream.onError(th);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onSuccess(Object value) {
        this.value = value;
        for (CacheEntry entry : (CacheEntry[]) this.subscribers.getAndSet(TERMINATED)) {
            if (!entry.get()) {
                entry.downstream.onSuccess(value);
            }
        }
    }
}
