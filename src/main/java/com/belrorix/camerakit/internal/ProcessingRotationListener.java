package com.belrorix.camerakit.internal;

// Takes the processing display's rotation, in degrees, as the override of the sensor orientation.
public final class ProcessingRotationListener implements Consumer2 {
    public final LensCoreImageProcessor processor;

    public ProcessingRotationListener(LensCoreImageProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void accept(Object rotation) {
        processor.rotationOverride = ((Number) rotation).intValue();
    }
}
