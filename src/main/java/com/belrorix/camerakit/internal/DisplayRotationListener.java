package com.belrorix.camerakit.internal;

// Takes the default display's rotation, in degrees, as the processor's sensor orientation.
public final class DisplayRotationListener implements Consumer2 {
    public final LensCoreImageProcessor processor;

    public DisplayRotationListener(LensCoreImageProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void accept(Object rotation) {
        processor.sensorOrientation = ((Number) rotation).intValue();
    }
}
