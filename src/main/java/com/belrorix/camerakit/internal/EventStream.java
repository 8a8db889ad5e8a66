package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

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

    // The same values, each passed on delayMillis after it arrives, in order, on one worker of the scheduler.
    public final EventStream timer(long delayMillis, TaskScheduler scheduler) {
        EventStream source = this;
        return new EventStream() {
            @Override
            public void subscribeActual(Observer observer) {
                SchedulerWorker worker = scheduler.createWorker();
                source.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        observer.onSubscribe(new Disposer(disposable, worker));
                    }

                    @Override
                    public void onNext(Object value) {
                        worker.schedule(() -> observer.onNext(value), delayMillis, TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public void onError(Throwable error) {
                        worker.schedule(() -> observer.onError(error), delayMillis, TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public void onComplete() {
                        worker.schedule(observer::onComplete, delayMillis, TimeUnit.MILLISECONDS);
                    }
                });
            }
        };
    }
}
