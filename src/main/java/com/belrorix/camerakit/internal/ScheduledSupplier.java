package com.belrorix.camerakit.internal;

// The value of supplier, worked out on scheduler for each subscription: one value, then completion.
public final class ScheduledSupplier extends Observable2 {
    private final Action supplier;
    private final TaskScheduler scheduler;

    public ScheduledSupplier(Action supplier, TaskScheduler scheduler) {
        Checks.checkNotNullParameter(supplier, "supplier");
        Checks.checkNotNullParameter(scheduler, "scheduler");
        this.supplier = supplier;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer observer) {
        DisposableSlot task = new DisposableSlot();
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                DisposableHelper2.dispose(task);
            }

            @Override
            public boolean isDisposed() {
                return task.get() == DisposableHelper2.DISPOSED;
            }
        });
        DisposableHelper2.set(task, scheduler.schedule(() -> {
            Object value;
            try {
                value = supplier.invoke();
            } catch (Throwable error) {
                ErrorHandlerPlugins.throwIfFatal(error);
                observer.onError(error);
                return;
            }
            observer.onNext(value);
            observer.onComplete();
        }));
    }
}
