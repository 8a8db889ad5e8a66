package com.belrorix.camerakit.internal;

// One frame of audio from the lens audio component.
public final class AudioFrame {
}
