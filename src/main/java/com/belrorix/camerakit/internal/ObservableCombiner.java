package com.belrorix.camerakit.internal;

// Pairs the latest values of two streams.
public final class ObservableCombiner {
    private ObservableCombiner() {}

    public static Observable2 combine(Observable2 first, Observable2 second) {
        return Observable2.combineLatest(values -> new Pair2(((Object[]) values)[0], ((Object[]) values)[1]), first, second);
    }
}
