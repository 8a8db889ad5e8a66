/*
 * Relays values and completion unchanged but turns an error into a value: the mapper is applied to
 * the throwable, and its result is emitted and then followed by completion. It is also the
 * disposable handed downstream, forwarding dispose and isDisposed to the upstream resource.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class MappingObserver implements Observer, Disposable {
    public Disposable disposable;
    public final Observer downstream;
    public final Function mapper;

    public MappingObserver(Observer observer, Function function) {
        this.downstream = observer;
        this.mapper = function;
    }

    @Override
    public final void onSubscribe(Disposable disposable2) {
        // Downstream receives this wrapper only when validate accepts the new upstream resource.
        if (DisposableHelper2.validate(this.disposable, disposable2)) {
            this.disposable = disposable2;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        this.disposable.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposable.isDisposed();
    }

    @Override
    public final void onError(Throwable th) {
        Object value;
        try {
            value = this.mapper.apply(th);
        } catch (Throwable th2) {
            // A fatal throwable escapes at once; otherwise the original error and the mapper's
            // failure go downstream together.
            ErrorHandlerPlugins.throwIfFatal(th2);
            this.downstream.onError(new CompositeFailure(Arrays.asList(new Throwable[]{th, th2})));
            return;
        }
        // A null mapping result becomes a NullPointerException whose cause is the original error.
        if (value == null) {
            NullPointerException nullPointerException = new NullPointerException("The supplied value is null");
            nullPointerException.initCause(th);
            this.downstream.onError(nullPointerException);
            return;
        }
        // Emits the recovered value, then completes, so the stream ends normally instead of
        // failing.
        this.downstream.onNext(value);
        this.downstream.onComplete();
    }

    @Override
    public final void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }
}
