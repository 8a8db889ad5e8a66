package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

// Accepts the processor event that tells the session's lens has stopped: the processor went idle.
public final class StopEventFilter implements Predicate {
    public static final StopEventFilter INSTANCE = new StopEventFilter();

    @Override
    public final boolean test(Object event) {
        return event instanceof LensesComponent.Processor.Event.Idle;
    }
}
