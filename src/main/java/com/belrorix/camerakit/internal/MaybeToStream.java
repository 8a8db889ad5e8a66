/*
 * Each subscription subscribes to the maybe afresh and hands the downstream observer the maybe's
 * own disposable, so disposing the stream disposes the maybe; errors and empty completions pass
 * straight through.
 */
package com.belrorix.camerakit.internal;

// A maybe as a stream: its value, if any, then completion.
public final class MaybeToStream extends Observable2 {
    private final MaybeStream source;

    public MaybeToStream(MaybeStream source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(new MaybeStreamObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // The maybe sends nothing after a success, so the stream is completed right after
                // its single value.
                observer.onNext(value);
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
