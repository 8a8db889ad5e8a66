package com.belrorix.camerakit.internal;

// Pairs each location fix with the lens it was tracked for.
public final class LensLocationMapper implements Function {
    public final LensContext lens;

    public LensLocationMapper(LensContext lens) {
        this.lens = lens;
    }

    @Override
    public final Object apply(Object location) {
        Checks.checkNotNullParameter(location, "location");
        return new Pair(this.lens, location);
    }
}
