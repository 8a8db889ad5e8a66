package com.belrorix.camerakit.internal;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

// Collects items until they are drained.
public final class Accumulator {
    public final Queue items = new ConcurrentLinkedQueue();
}
