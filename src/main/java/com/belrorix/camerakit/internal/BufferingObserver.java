/*
 * Collects every upstream item into a list and delivers the whole list once as onSuccess on
 * completion, or forwards an error instead.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class BufferingObserver implements Observer, Disposable {
    public Disposable upstream;
    public final SingleObserver downstream;
    public ArrayList buffer;

    public BufferingObserver(SingleObserver downstream, ArrayList buffer) {
        this.downstream = downstream;
        this.buffer = buffer;
    }

    @Override
    public final void onSubscribe(Disposable upstream) {
        // A second subscription is refused by validate, so only the first upstream is kept and
        // announced downstream.
        if (DisposableHelper2.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void onError(Throwable e) {
        // Dropping the buffer on error lets collected items be released; onNext after this point
        // would find no list.
        buffer = null;
        downstream.onError(e);
    }

    @Override
    public final void onNext(Object value) {
        buffer.add(value);
    }

    @Override
    public final void onComplete() {
        ArrayList buffer = this.buffer;
        // The field is cleared before delivery so this observer no longer holds the list it hands
        // downstream.
        this.buffer = null;
        downstream.onSuccess(buffer);
    }
}
