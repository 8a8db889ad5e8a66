/*
 * A stream that only completes or fails: no values, one terminal signal.
 */
package com.belrorix.camerakit.internal;

public abstract class Completion extends Observable2 {

    /** Turns a failure into completion. */
    public final Completion onErrorComplete() {
        Completion source = this;
        return new Completion() {
            @Override
            public void subscribeActual(Observer observer) {
                source.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
            }
        };
    }

    /** Subscribes to this stream, and so runs its work, on [scheduler]. */
    public final Completion subscribeOn(TaskScheduler scheduler) {
        Checks.checkNotNullParameter(scheduler, "scheduler");
        Completion source = this;
        return new Completion() {
            @Override
            public void subscribeActual(Observer observer) {
                scheduler.schedule(() -> source.subscribe(observer));
            }
        };
    }
}
