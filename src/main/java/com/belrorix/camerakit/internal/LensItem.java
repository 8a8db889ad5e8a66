package com.belrorix.camerakit.internal;

// A lens in the carousel, and whether it is the one picked.
public final class LensItem {
    public final InternalLens lens;
    public final String iconUri;
    public final boolean selected;

    public LensItem(InternalLens lens, boolean selected) {
        this.lens = lens;
        this.iconUri = lens.getIconUri();
        this.selected = selected;
    }
}
