package com.belrorix.camerakit.internal;

// Names an external lens id by the description recorded for it.
public final class LensIdMapper {
    public final Consumer3 lookup;

    public LensIdMapper(Consumer3 lookup) {
        this.lookup = lookup;
    }
}
