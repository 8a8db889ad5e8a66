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
        source.map(value -> state[0] = reducer.reduce(state[0], value)).startWithItem(spec.initial).subscribe(observer);
    }
}
