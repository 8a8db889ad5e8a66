/*
 * Each subscriber gets its own comparison state, because the wrapping observer is made anew in
 * every subscribeActual call; disposal, errors and completion pass straight through to the
 * downstream observer.
 */
package com.belrorix.camerakit.internal;

// A setting stream that passes a snapshot on only when it differs from the one before.
public final class SettingStream extends Observable2 {
    public final Observable2 source;

    public SettingStream(Observable2 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(new Observer() {
            // Kept apart from last so the first value always passes, even a null:
            // Objects.equals(null, null) is true and would otherwise drop it.
            private boolean hasLast;
            private Object last;

            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object value) {
                // Values are compared with equals, so an equal but distinct object is dropped too.
                if (hasLast && java.util.Objects.equals(last, value)) {
                    return;
                }
                hasLast = true;
                last = value;
                observer.onNext(value);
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
