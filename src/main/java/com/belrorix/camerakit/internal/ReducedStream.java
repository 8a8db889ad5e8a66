package com.belrorix.camerakit.internal;

// The spec's initial state, then the state the reducer makes of the one before and each value.
public final class ReducedStream extends Observable2 {
    private final Observable2 source;
    private final ReduceSpec spec;
    private final Reducer reducer;

    public ReducedStream(Observable2 source, ReduceSpec spec, Reducer reducer) {
        this.source = source;
        this.spec = spec;
        this.reducer = reducer;
    }

    @Override
    public void subscribeActual(Observer observer) {
        Object[] state = {spec.initial};
        source.subscribe(new MapObserver(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
                observer.onNext(state[0]);
            }

            @Override
            public void onNext(Object value) {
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
        }, value -> state[0] = reducer.reduce(state[0], value)));
    }
}
