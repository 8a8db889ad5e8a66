/*
 * Passes on only the source's values that are instances of the given class, cast to it, while the
 * subscription, errors and completion go through unchanged.
 */
package com.belrorix.camerakit.internal;

// The values of a source that are instances of a type, cast to it.
public final class TypeFilteredStream extends Single {
    private final Observable2 source;
    private final Class type;

    public TypeFilteredStream(Observable2 source, Class type) {
        this.source = source;
        this.type = type;
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object value) {
                // Values of any other type are dropped without a signal, and a null value fails
                // isInstance, so it is dropped too.
                if (type.isInstance(value)) {
                    observer.onNext(type.cast(value));
                }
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
