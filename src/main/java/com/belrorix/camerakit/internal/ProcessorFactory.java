/*
 * Provider of the adjustments processor whose get always throws UnsupportedOperationException, so
 * any lookup through it fails when called.
 */
package com.belrorix.camerakit.internal;

// Makes the adjustments processor over the controller.
public final class ProcessorFactory implements Provider {
    public final Provider controller;

    public ProcessorFactory(Provider controller) {
        this.controller = controller;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The lens adjustments processor is not part of this build");
    }
}
