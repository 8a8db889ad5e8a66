package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;

// A queue for one producer and one consumer at a time; callers lock it around offer.
public final class SpscQueue {
    private final ArrayDeque deque;

    public SpscQueue(int capacityHint) {
        this.deque = new ArrayDeque(capacityHint);
    }

    public boolean offer(Object value) {
        return this.deque.offer(value);
    }

    public synchronized Object poll() {
        return this.deque.poll();
    }

    public synchronized boolean isEmpty() {
        return this.deque.isEmpty();
    }

    public synchronized void clear() {
        this.deque.clear();
    }
}
