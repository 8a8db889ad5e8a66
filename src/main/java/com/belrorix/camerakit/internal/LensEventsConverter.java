/*
 * For one LensEvent: the events of the whole stream that follow it, up to the next LensEvent, each
 * paired with that lens event, so every event is told to the lens it happened under.
 */
package com.belrorix.camerakit.internal;

public final class LensEventsConverter implements Function {
    public final Observable2 events;

    public LensEventsConverter(Observable2 events) {
        this.events = events;
    }

    @Override
    public final Object apply(Object lensEvent) {
        Checks.checkNotNullParameter(lensEvent, "lensEvent");
        return this.events.filter(event -> !(event instanceof LensEvent))
                .takeUntil(this.events.ofType(LensEvent.class))
                .map(event -> new Pair(lensEvent, event));
    }
}
