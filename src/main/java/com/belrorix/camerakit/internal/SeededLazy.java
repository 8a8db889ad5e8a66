package com.belrorix.camerakit.internal;

// Builds the component that getFunction picks for the seed's value at build time.
public final class SeededLazy implements ComponentBuilder {
    public final Provider seed;
    public final Consumer3 getFunction;

    public SeededLazy(Provider seed, Consumer3 getFunction) {
        this.seed = seed;
        this.getFunction = getFunction;
    }

    @Override
    public Object build() {
        return ((ComponentBuilder) this.getFunction.invoke(this.seed.get())).build();
    }
}
