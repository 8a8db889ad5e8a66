/*
 * Rewraps source so that its success, error or completion is handed to scheduler as a task and
 * delivered from there. Each scheduled task is added to a Disposer, so disposing the relay
 * disposes deliveries still pending along with the upstream.
 */
package com.belrorix.camerakit.internal;

// Delivers the signal on the scheduler.
public final class ObserveOnMaybeStream extends MaybeStream {
    public final MaybeStream source;
    public final TaskScheduler scheduler;

    public ObserveOnMaybeStream(MaybeStream source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(MaybeStreamObserver observer) {
        Disposer tasks = new Disposer();
        this.source.subscribe(new MaybeRelay(observer) {
            @Override
            public void onSuccess(Object value) {
                tasks.add(ObserveOnMaybeStream.this.scheduler.schedule(() -> this.downstream.onSuccess(value)));
            }

            @Override
            public void onError(Throwable error) {
                tasks.add(ObserveOnMaybeStream.this.scheduler.schedule(() -> this.downstream.onError(error)));
            }

            @Override
            public void onComplete() {
                tasks.add(ObserveOnMaybeStream.this.scheduler.schedule(this.downstream::onComplete));
            }

            @Override
            public void dispose() {
                // Pending tasks go first, then the relay's own upstream through super.
                tasks.dispose();
                super.dispose();
            }
        });
    }
}
