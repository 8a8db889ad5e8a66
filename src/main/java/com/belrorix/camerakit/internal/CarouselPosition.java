package com.belrorix.camerakit.internal;

// A position in the lens carousel: the index of the item there; EMPTY where there is none.
public final class CarouselPosition {
    public static final CarouselPosition EMPTY = new CarouselPosition(-1);

    public final int index;

    public CarouselPosition(int index) {
        this.index = index;
    }
}
