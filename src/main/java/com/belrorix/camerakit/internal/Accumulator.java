package com.belrorix.camerakit.internal;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

// Collects items until they are drained; as a DurationObserver, the durations it is told.
public final class Accumulator implements DurationObserver {
    public final Queue items = new ConcurrentLinkedQueue();

    @Override
    public void onDuration(long durationMs) {
        this.items.add(durationMs);
    }
}
