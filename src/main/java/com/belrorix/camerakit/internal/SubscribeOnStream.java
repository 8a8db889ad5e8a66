/*
 * Two slots hold the scheduled subscribe task and the upstream disposable that the source hands
 * back. The handle given downstream disposes both, the task first. Values, errors and completion
 * pass straight through on whichever thread the source uses.
 */
package com.belrorix.camerakit.internal;

// Subscribes to source on scheduler; disposing cancels the subscription, made or still to be made.
public final class SubscribeOnStream extends Observable2 {
    private final Observable2 source;
    private final TaskScheduler scheduler;

    public SubscribeOnStream(Observable2 source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer downstream) {
        DisposableSlot upstream = new DisposableSlot();
        DisposableSlot task = new DisposableSlot();
        // The handle reaches downstream synchronously, before the source is subscribed, so
        // downstream can dispose at once.
        downstream.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                DisposableHelper2.dispose(task);
                DisposableHelper2.dispose(upstream);
            }

            @Override
            public boolean isDisposed() {
                // Only the upstream slot is read, and dispose above puts the DISPOSED marker
                // there.
                return upstream.get() == DisposableHelper2.DISPOSED;
            }
        });
        DisposableHelper2.set(task, scheduler.schedule(() -> source.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // setOnce keeps only the first upstream disposable.
                DisposableHelper2.setOnce(upstream, disposable);
            }

            @Override
            public void onNext(Object value) {
                downstream.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                downstream.onError(error);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        })));
    }
}
