package com.belrorix.camerakit.internal;

// The audio component of one lens core.
public final class DefaultAudioComponent implements AudioComponent {
    public final ComponentHost lensCore;

    public DefaultAudioComponent(ComponentHost lensCore) {
        this.lensCore = lensCore;
    }
}
