/*
 * An immutable holder of seven boolean flags set once in the constructor; it has no logic of its
 * own.
 */
package com.belrorix.camerakit.internal;

// How the native core tracks and renders: its tracking and initialisation modes, capture and transcoding, device orientation and output alpha.
public final class TrackingConfiguration {
    public final boolean asyncTrackingMode;
    public final boolean initialisationAsync;
    public final boolean useTimestampAsCurrentTime;
    public final boolean isPostCapture;
    public final boolean isTranscodingVideo;
    public final boolean deviceOrientationTrackingEnabled;
    public final boolean keepOutputTextureAlpha;

    /**
     * The arguments map by position onto the fields in declaration order. Because all seven are
     * booleans, swapped arguments still compile, so callers must keep this exact order.
     */
    public TrackingConfiguration(boolean asyncTrackingMode, boolean initialisationAsync, boolean useTimestampAsCurrentTime, boolean isPostCapture, boolean isTranscodingVideo, boolean deviceOrientationTrackingEnabled, boolean keepOutputTextureAlpha) {
        this.asyncTrackingMode = asyncTrackingMode;
        this.initialisationAsync = initialisationAsync;
        this.useTimestampAsCurrentTime = useTimestampAsCurrentTime;
        this.isPostCapture = isPostCapture;
        this.isTranscodingVideo = isTranscodingVideo;
        this.deviceOrientationTrackingEnabled = deviceOrientationTrackingEnabled;
        this.keepOutputTextureAlpha = keepOutputTextureAlpha;
    }
}
