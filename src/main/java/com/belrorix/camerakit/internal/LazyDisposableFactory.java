/*
 * Turns a lazily built EventStream into a Disposable. Each createDisposable call subscribes with
 * Functions' empty consumer, error consumer and empty action, and returns that subscription.
 */
package com.belrorix.camerakit.internal;

public final class LazyDisposableFactory implements DisposableFactory {
    public final Lazy lazyStream;

    public LazyDisposableFactory(Lazy lazy) {
        this.lazyStream = lazy;
    }

    @Override // com.belrorix.camerakit.internal.DisposableFactory
    public final Disposable createDisposable() {
        return ((EventStream) this.lazyStream.getValue()).subscribe(
                Functions.EMPTY_CONSUMER, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
    }

    @Override // com.belrorix.camerakit.internal.DisposableFactory
    public final EventStream asStream() {
        return DisposableFactoryDefaults.asStream(this);
    }
}
