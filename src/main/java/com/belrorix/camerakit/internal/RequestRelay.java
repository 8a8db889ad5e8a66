package com.belrorix.camerakit.internal;

// The requests emitted, passed to the observers subscribed at that moment.
public final class RequestRelay extends Observable2 {
    private final EventRelay relay = new EventRelay();

    public void emit(Object request) {
        relay.accept(request);
    }

    @Override
    public void subscribeActual(Observer observer) {
        relay.subscribe(observer);
    }

    // The requests, each delivered through [scheduler], in order.
    public RequestStream observeOn(TaskScheduler scheduler) {
        Checks.checkNotNullParameter(scheduler, "scheduler");
        return RequestStream.of(new ObserveOnStream(this, scheduler));
    }
}
