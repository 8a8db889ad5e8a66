package com.belrorix.camerakit.internal;

// Makes the adjustments controller over the adjustments, the external view, the lens repository and the registry.
public final class ControllerFactory implements Provider {
    public final Provider adjustments;

    public ControllerFactory(Provider adjustments, InstanceProvider view, Provider repository, Provider registry) {
        this.adjustments = adjustments;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The lens adjustments controller is not part of this build");
    }
}
