/*
 * Stream that emits nothing: each subscriber gets a no-op resource and an immediate completion; as
 * a scalar supplier it yields null.
 */
package com.belrorix.camerakit.internal;

public final class EmptyMaybe extends EventStream implements ScalarValueSupplier {
    public static final EmptyMaybe EMPTY = new EmptyMaybe();

    @Override
    public final void subscribeActual(Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    @Override
    public final Object get() {
        return null;
    }
}
