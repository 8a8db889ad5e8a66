package com.belrorix.camerakit.internal;

// A stream of at most one value.
public abstract class EventStream extends Observable2 {
    public static EventStream just(Object value) {
        Checks.checkNotNullParameter(value, "value");
        return new EventStream() {
            @Override
            public void subscribeActual(Observer observer) {
                emitJust(observer, value);
            }
        };
    }

    // The same values, each passed on delayMillis after it arrives, in order, on one worker of the scheduler (a DelayedSubscription).
    public final EventStream timer(long delayMillis, TaskScheduler scheduler) {
        return new DelayedSubscription(this, delayMillis, scheduler);
    }
}
