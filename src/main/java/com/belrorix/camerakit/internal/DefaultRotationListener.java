package com.belrorix.camerakit.internal;

// On each value, sets the processor's device rotation back to its sensor orientation.
public final class DefaultRotationListener implements Consumer2 {
    public final LensCoreImageProcessor processor;

    public DefaultRotationListener(LensCoreImageProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void accept(Object value) {
        processor.deviceRotation = processor.sensorOrientation;
    }
}
