package com.belrorix.camerakit.internal;

// Subscribes to the source on the scheduler.
public final class SubscribeOnStream extends Observable2 {
    private final Observable2 source;
    private final TaskScheduler scheduler;

    public SubscribeOnStream(Observable2 source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer observer) {
        Disposer subscription = new Disposer();
        observer.onSubscribe(subscription);
        subscription.add(scheduler.schedule(() -> source.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                subscription.add(disposable);
            }

            @Override
            public void onNext(Object value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        })));
    }
}
