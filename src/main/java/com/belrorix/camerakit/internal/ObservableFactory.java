package com.belrorix.camerakit.internal;

// Work that signals only its completion or an error.
public abstract class ObservableFactory {
    public abstract void subscribe(Subscriber subscriber);

    public static ConsumableObservable create(CompletionSource source) {
        Checks.checkNotNullParameter(source, "source");
        return new ConsumableObservable(source);
    }

    /** What [converter] makes of this work. */
    public final Object convertWith(Function converter) {
        Checks.checkNotNullParameter(converter, "converter");
        return converter.apply(this);
    }

    /** Runs [action] for each subscriber, then completes, or fails with what it threw. */
    public static ObservableFactory fromRunnable(Runnable action) {
        Checks.checkNotNullParameter(action, "action");
        return create(emitter -> {
            action.run();
            emitter.complete();
        });
    }

    /** Turns a failure into completion. */
    public final ObservableFactory onErrorComplete() {
        ObservableFactory source = this;
        return new ObservableFactory() {
            @Override
            public void subscribe(Subscriber subscriber) {
                source.subscribe(new Subscriber() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        subscriber.onSubscribe(subscription);
                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onError(Throwable error) {
                        subscriber.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        subscriber.onComplete();
                    }
                });
            }
        };
    }

    /** Subscribes, and so runs the work, on [scheduler]. */
    public final ObservableFactory subscribeOn(TaskScheduler scheduler) {
        Checks.checkNotNullParameter(scheduler, "scheduler");
        ObservableFactory source = this;
        return new ObservableFactory() {
            @Override
            public void subscribe(Subscriber subscriber) {
                scheduler.schedule(() -> source.subscribe(subscriber));
            }
        };
    }
}
