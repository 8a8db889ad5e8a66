package com.belrorix.camerakit.internal;

// Delivers every signal of the source on one worker of the scheduler, in order; disposing drops
// those not yet delivered.
public final class ObserveOnStream extends Single {
    private final Observable2 source;
    private final TaskScheduler scheduler;

    public ObserveOnStream(Observable2 source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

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
                worker.schedule(() -> observer.onNext(value));
            }

            @Override
            public void onError(Throwable error) {
                worker.schedule(() -> observer.onError(error));
            }

            @Override
            public void onComplete() {
                worker.schedule(observer::onComplete);
            }
        });
    }
}
