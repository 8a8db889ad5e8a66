package com.belrorix.camerakit.internal;

public final class StreamCombiner {
    // The latest values of both, as a pair, each time either changes once both have one.
    public static Observable2 combine(Observable2 first, Observable2 second) {
        return Observable2.combineLatest(values -> new Pair2(((Object[]) values)[0], ((Object[]) values)[1]), first, second);
    }

    private StreamCombiner() {}
}
