package com.belrorix.camerakit.internal;

// A stream that delivers one value.
public abstract class Single extends Observable2 {
    public static Single just(Object value) {
        Checks.checkNotNullParameter(value, "value");
        return new Single() {
            @Override
            public void subscribeActual(Observer observer) {
                emitJust(observer, value);
            }
        };
    }

    // Merges the stream the mapper makes of the value (see Observable2.flatMap).
    public final Observable2 flatMap(Function mapper) {
        return flatMap(mapper, Integer.MAX_VALUE, FlatMapDefaults.DEFAULT);
    }
}
