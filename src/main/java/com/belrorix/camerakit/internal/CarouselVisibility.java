/*
 * Holds the stream of carousel appearance updates, set once at construction and exposed as given.
 */
package com.belrorix.camerakit.internal;

// The lens carousel's appearance updates.
public final class CarouselVisibility {
    public final TypeFilteredStream appearanceUpdates;

    public CarouselVisibility(TypeFilteredStream appearanceUpdates) {
        this.appearanceUpdates = appearanceUpdates;
    }
}
