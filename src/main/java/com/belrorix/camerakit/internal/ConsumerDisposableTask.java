/*
 * Subscribes consumer to the repository's updates on the serial scheduler and keeps that
 * subscription inside the shared AtomicDisposable, which start returns in every case.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

public final class ConsumerDisposableTask implements UseCase {
    public final AtomicDisposable aDisposable;
    public final UpdatesRepository my2Repository;
    public final SchedulersProvider schedulers;
    public final Consumer consumer;

    public ConsumerDisposableTask(AtomicDisposable aDisposable, UpdatesRepository my2Repository, SchedulersProvider schedulers, Consumer consumer) {
        this.aDisposable = aDisposable;
        this.my2Repository = my2Repository;
        this.schedulers = schedulers;
        this.consumer = consumer;
    }

    @Override
    public final Disposable start() {
        // If the holder is already disposed, no subscription is made, so a disposed task cannot be
        // restarted; the disposed holder is still returned.
        if (!DisposableHelper2.isDisposed((Disposable) this.aDisposable.disposable.get())) {
            AtomicDisposable target = this.aDisposable;
            Single updates = this.my2Repository.updates.observeOn(((DefaultQualifiedSchedulers) this.schedulers.qualifiedSchedulers).serialScheduler);
            Consumer consumer = this.consumer;
            Disposable subscription = updates.subscribe(value -> consumer.accept(value), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
            // Storing the subscription in the holder is what lets disposal of the returned value
            // stop delivery to consumer.
            DisposableHelper2.set(target.disposable, subscription);
        }
        return this.aDisposable;
    }

    @Override
    public final Single asObservable() {
        return UseCases.toObservable(this);
    }
}
