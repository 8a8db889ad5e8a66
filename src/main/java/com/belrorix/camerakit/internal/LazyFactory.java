/*
 * Maps a LazyMode to a Lazy2 implementation that wraps the initializer. Both arguments must be
 * non-null, and an unmatched mode throws NoWhenBranchException.
 */
package com.belrorix.camerakit.internal;

public abstract class LazyFactory {
    public static Lazy2 create(LazyMode mode, Action initializer) {
        Checks.checkNotNullParameter(mode, "mode");
        Checks.checkNotNullParameter(initializer, "initializer");
        switch (mode) {
            case SYNCHRONIZED:
                return new Lazy(initializer);
            case PUBLICATION:
                return new PublicationLazy(initializer);
            case NONE:
                return new UnsynchronizedLazy(initializer);
            default:
                throw new NoWhenBranchException();
        }
    }
}
