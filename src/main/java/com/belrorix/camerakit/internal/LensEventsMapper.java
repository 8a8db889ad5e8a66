/*
 * Turns an event stream into one that keeps only LensEvent items and flat-maps each through a
 * converter holding the original stream.
 */
package com.belrorix.camerakit.internal;

public final class LensEventsMapper implements Function {
    public static final LensEventsMapper INSTANCE = new LensEventsMapper();

    @Override
    public final Object apply(Object value) {
        Observable2 events = (Observable2)value;
        Checks.checkNotNullParameter(events, "events");
        return events.ofType(LensEvent.class).flatMap(new LensEventsConverter(events));
    }
}
