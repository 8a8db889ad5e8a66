package com.belrorix.camerakit.internal;

// Hands each value the loader's repository emits to the loader's onLoaded.
public final class LoadedLensesHandler implements Consumer2 {
    public final LensLoader loader;

    public LoadedLensesHandler(LensLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void accept(Object lenses) {
        this.loader.onLoaded.accept(lenses);
    }
}
