/*
 * Subscribes to the source through a relay that tests its one value. An accepted value goes on as
 * success, a rejected one turns into completion, and a throwing predicate turns into an error.
 */
package com.belrorix.camerakit.internal;

// The value if it passes the predicate; otherwise the stream completes empty.
public final class FilterMaybeStream extends MaybeStream {
    public final MaybeStream source;
    public final Predicate predicate;

    public FilterMaybeStream(MaybeStream source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(MaybeStreamObserver observer) {
        this.source.subscribe(new MaybeRelay(observer) {
            @Override
            public void onSuccess(Object value) {
                boolean pass;
                try {
                    pass = FilterMaybeStream.this.predicate.test(value);
                } catch (Throwable th) {
                    // After throwIfFatal, the failure goes downstream as the error. The return
                    // keeps the stream from also signalling success or completion.
                    ErrorHandlerPlugins.throwIfFatal(th);
                    this.downstream.onError(th);
                    return;
                }
                if (pass) {
                    this.downstream.onSuccess(value);
                } else {
                    this.downstream.onComplete();
                }
            }
        });
    }
}
