/*
 * Holds a copy-on-write set, so iterating it sees a snapshot even while other threads add or
 * remove members.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AccumulatorRegistry {
    public final Set accumulators = new CopyOnWriteArraySet();
}
