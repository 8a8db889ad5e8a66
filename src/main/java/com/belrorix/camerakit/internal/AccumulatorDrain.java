/*
 * Turns an Accumulator's queue into lists: each apply call polls every queued item into a fresh
 * list and ignores its argument.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

// On each tick, takes everything the accumulator collected so far.
public final class AccumulatorDrain implements Function {
    public final Accumulator accumulator;

    public AccumulatorDrain(Accumulator accumulator) {
        this.accumulator = accumulator;
    }

    @Override
    public Object apply(Object tick) {
        List drained = new ArrayList();
        Object item;
        // poll returns null once the queue is empty, so an empty queue yields an empty list, and
        // items added during the loop may be taken too.
        while ((item = this.accumulator.items.poll()) != null) {
            drained.add(item);
        }
        return drained;
    }
}
