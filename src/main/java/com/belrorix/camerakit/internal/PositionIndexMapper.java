/*
 * Maps a CarouselPosition to its index, returning -1 for CarouselPosition.EMPTY; a null input fails the parameter
 * check.
 */
package com.belrorix.camerakit.internal;

public final class PositionIndexMapper implements Function {
    public static final PositionIndexMapper a = new PositionIndexMapper();

    @Override
    public final Object apply(Object obj) {
        CarouselPosition cropRect = (CarouselPosition) obj;
        Checks.checkNotNullParameter(cropRect, "position");
        return !cropRect.equals(CarouselPosition.EMPTY) ? cropRect.index : -1;
    }
}
