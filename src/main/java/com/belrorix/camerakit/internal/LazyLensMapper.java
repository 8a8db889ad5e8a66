/*
 * Maps a lens by delegating to a mapper obtained from a Lazy on each call, after checking that the
 * lens is non-null.
 */
package com.belrorix.camerakit.internal;

public final class LazyLensMapper implements Function {
    public final Lazy lazyFactory;

    public LazyLensMapper(Lazy lazyFactory) {
        this.lazyFactory = lazyFactory;
    }

    @Override
    public final Object apply(Object value) {
        InternalLens lens = (InternalLens)value;
        Checks.checkNotNullParameter(lens, "lens");
        return (Observable2)((Function)this.lazyFactory.getValue()).apply(lens);
    }
}
