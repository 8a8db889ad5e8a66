/*
 * AtomicInteger-based queue base whose offer always throws UnsupportedOperationException, so
 * nothing can be added through offer.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CountingQueue extends AtomicInteger implements OfferQueue {
    @Override
    public final boolean offer(Object x) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
