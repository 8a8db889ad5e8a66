/*
 * A business event: a camera session opened.
 */
package com.belrorix.camerakit.internal;

/**
 * Each field is public and final and set only by the constructor, whose parameters follow the
 * field order, so two swapped double arguments still compile.
 */
public final class OpenCameraSessionReport implements BusinessEvent {
    public final long timestamp;
    public final String lensId;
    public final String cameraId;
    /**
     * The constructor checks no ranges: negative or out-of-order times are stored as given.
     */
    public final double openTimeSec;
    public final double firstFrameTimeSec;
    public final double sessionTimeSec;
    /**
     * averageFps is not checked to lie between minFps and maxFps.
     */
    public final double averageFps;
    public final double minFps;
    public final double maxFps;
    public final boolean frontCamera;
    /**
     * A report with success false still carries every timing and frame-rate field as passed.
     */
    public final boolean success;

    public OpenCameraSessionReport(long timestamp, String lensId, String cameraId, double openTimeSec, double firstFrameTimeSec, double sessionTimeSec, double averageFps, double minFps, double maxFps, boolean frontCamera, boolean success) {
        this.timestamp = timestamp;
        this.lensId = lensId;
        this.cameraId = cameraId;
        this.openTimeSec = openTimeSec;
        this.firstFrameTimeSec = firstFrameTimeSec;
        this.sessionTimeSec = sessionTimeSec;
        this.averageFps = averageFps;
        this.minFps = minFps;
        this.maxFps = maxFps;
        this.frontCamera = frontCamera;
        this.success = success;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
