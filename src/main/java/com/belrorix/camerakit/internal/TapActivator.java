package com.belrorix.camerakit.internal;

// Activates the carousel when the view is tapped, unless the app supplied its own view.
public final class TapActivator {
    public final Observable2 taps;
    public final Action externalView;
    public final CameraUseCase cameraUseCase;

    public TapActivator(Observable2 taps, Action externalView, CameraUseCase cameraUseCase) {
        this.taps = taps;
        this.externalView = externalView;
        this.cameraUseCase = cameraUseCase;
    }
}
