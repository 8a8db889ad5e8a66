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
        Observable2 source = this;
        return new RequestStream() {
            @Override
            public void subscribeActual(Observer observer) {
                source.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(Object value) {
                        scheduler.schedule(() -> observer.onNext(value));
                    }

                    @Override
                    public void onError(Throwable error) {
                        scheduler.schedule(() -> observer.onError(error));
                    }

                    @Override
                    public void onComplete() {
                        scheduler.schedule(observer::onComplete);
                    }
                });
            }
        };
    }
}
