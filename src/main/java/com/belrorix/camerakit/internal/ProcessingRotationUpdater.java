package com.belrorix.camerakit.internal;

// Keeps the latest rotation of a display (processing or default), in degrees, in the cell.
public final class ProcessingRotationUpdater implements Consumer2 {
    public final ValueCell rotation;

    public ProcessingRotationUpdater(ValueCell rotation) {
        this.rotation = rotation;
    }

    @Override
    public void accept(Object degrees) {
        rotation.value = degrees;
    }
}
