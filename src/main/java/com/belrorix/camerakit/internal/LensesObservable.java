/*
 * Subscribes each observer through a LensesSubscription bound to the lens repository; the observer
 * gets the wrapper's disposable before the upstream subscription starts, so it can dispose early.
 */
package com.belrorix.camerakit.internal;

public final class LensesObservable extends ForwardingSource {
    public final LensRepository lensRepository;

    public LensesObservable(Observable2 upstream, LensRepository lensRepository) {
        super(upstream);
        this.lensRepository = lensRepository;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        LensesSubscription wrapper = new LensesSubscription(observer, lensRepository);
        observer.onSubscribe(wrapper.disposable);
        source.subscribe(wrapper);
    }
}
