package com.belrorix.camerakit.internal;

// Keeps the latest rotation of the default display, in degrees, in the cell.
public final class DefaultRotationUpdater implements Consumer2 {
    public final ValueCell rotation;

    public DefaultRotationUpdater(ValueCell rotation) {
        this.rotation = rotation;
    }

    @Override
    public void accept(Object degrees) {
        rotation.value = degrees;
    }
}
