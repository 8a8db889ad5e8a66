package com.belrorix.camerakit.internal;

// A component that is already made: building it gives the same instance.
public final class ProviderResult implements ComponentBuilder {
    public final Object component;

    public ProviderResult(Object component) {
        this.component = component;
    }

    @Override
    public Object build() {
        return this.component;
    }
}
