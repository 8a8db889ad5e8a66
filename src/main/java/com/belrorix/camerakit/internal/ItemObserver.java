package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

// Expects at most one value: the value, else the default, else NoSuchElementException.
public final class ItemObserver implements Observer, Disposable {
    public final SingleObserver downstream;
    public final Object defaultValue;
    public Disposable upstream;
    public Object value;
    public boolean done;

    public ItemObserver(SingleObserver downstream, Object defaultValue) {
        this.downstream = downstream;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object item) {
        if (this.done) {
            return;
        }
        if (this.value != null) {
            this.done = true;
            this.upstream.dispose();
            this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
            return;
        }
        this.value = item;
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        Object result = this.value != null ? this.value : this.defaultValue;
        this.value = null;
        if (result != null) {
            this.downstream.onSuccess(result);
        } else {
            this.downstream.onError(new NoSuchElementException());
        }
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
