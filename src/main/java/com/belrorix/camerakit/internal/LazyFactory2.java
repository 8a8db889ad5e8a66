package com.belrorix.camerakit.internal;

public final class LazyFactory2 {
    // A synchronized Lazy of the initializer; the value named name must not be null.
    public static Lazy lazyOf(Object value, String name, Action initializer) {
        Checks.checkNotNullParameter(value, name);
        return new Lazy(initializer);
    }

    private LazyFactory2() {}
}
