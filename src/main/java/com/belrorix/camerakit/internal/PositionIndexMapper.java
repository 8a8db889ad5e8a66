/*
 * Maps a CropRect to its index, returning -1 for CropRect.EMPTY; a null input fails the parameter
 * check.
 */
package com.belrorix.camerakit.internal;

public final class PositionIndexMapper implements Function {
    public static final PositionIndexMapper a = new PositionIndexMapper();

    @Override
    public final Object apply(Object obj) {
        CropRect cropRect = (CropRect) obj;
        Checks.checkNotNullParameter(cropRect, "position");
        return !cropRect.equals(CropRect.EMPTY) ? cropRect.index : -1;
    }
}
