/*
 * UseCase that starts observing the LensLoader's repository for its settings key. Results go to a
 * LoadedLensesHandler, and the subscription is stored in the loader's shared AtomicDisposable.
 * start always returns that shared handle, and asObservable defers to UseCases.toObservable.
 */
package com.belrorix.camerakit.internal;

public final class LensLoadingSource implements UseCase {

    public final LensLoader source;

    public LensLoadingSource(LensLoader source) {
        this.source = source;
    }

    // subscribes to loading unless the held subscription is disposed; returns the shared subscription
    @Override
    public final Disposable start() {
        if (!DisposableHelper2.isDisposed(
                (Disposable) this.source.subscription.disposable.get()
            )
        ) {
            LensLoader loader = this.source;
            AtomicDisposable loadingSubscription = loader.subscription;
            Disposable subscription = loader.repository.observe(
                loader.settings.key
            ).subscribe(
                new LoadedLensesHandler(
                    this.source
                ),
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_ACTION
            );
            DisposableHelper2.set(
                loadingSubscription.disposable,
                subscription
            );
        }
        // Once the held subscription is disposed, start subscribes nothing and returns the already
        // disposed handle.
        return this.source.subscription;
    }

    @Override
    public final Observable2 asObservable() {
        return UseCases.toObservable(this);
    }
}
