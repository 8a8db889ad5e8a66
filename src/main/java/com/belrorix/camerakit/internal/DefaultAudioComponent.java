package com.belrorix.camerakit.internal;

// The audio component of one lens core.
public final class DefaultAudioComponent implements AudioComponent {
    public DefaultAudioComponent(ComponentHost lensCore) {
    }
}
