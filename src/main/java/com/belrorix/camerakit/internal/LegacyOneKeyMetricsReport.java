/*
 * A business event: the performance of a lens over its use.
 */
package com.belrorix.camerakit.internal;

/**
 * An immutable value: the constructor sets every field once and final, and derives or checks
 * nothing.
 */
public final class LegacyOneKeyMetricsReport implements BusinessEvent {
    /**
     * Returned by getTimestamp; the other fields are read directly.
     */
    public final long timestamp;
    /**
     * Stored as given, with no null check.
     */
    public final String lensId;
    public final boolean firstApplied;
    public final double applyDelaySec;
    /**
     * averageFps, minFps and maxFps are separate arguments; the constructor neither orders nor
     * compares them.
     */
    public final double averageFps;
    public final double minFps;
    public final double maxFps;
    public final double averageCpuLoad;
    public final double averageGpuLoad;
    public final double averageMemoryMb;
    public final double peakMemoryMb;
    public final double renderTimeMs;
    public final double processTimeMs;
    public final double inputFrameTimeMs;
    public final double outputFrameTimeMs;
    public final double viewTimeSec;
    public final double averageFrameTimeMs;
    public final double frameDropRate;
    public final double batteryDrain;
    public final double thermalLevel;
    public final double networkTimeSec;

    /**
     * The twenty arguments after timestamp follow the order of LegacyOneKeyMetricsEvent's field
     * numbers 2 to 21. With eighteen doubles in a row, a swapped pair still compiles, so keep call
     * sites in this order.
     */
    public LegacyOneKeyMetricsReport(long timestamp, String lensId, boolean firstApplied, double applyDelaySec, double averageFps, double minFps, double maxFps, double averageCpuLoad, double averageGpuLoad, double averageMemoryMb, double peakMemoryMb, double renderTimeMs, double processTimeMs, double inputFrameTimeMs, double outputFrameTimeMs, double viewTimeSec, double averageFrameTimeMs, double frameDropRate, double batteryDrain, double thermalLevel, double networkTimeSec) {
        this.timestamp = timestamp;
        this.lensId = lensId;
        this.firstApplied = firstApplied;
        this.applyDelaySec = applyDelaySec;
        this.averageFps = averageFps;
        this.minFps = minFps;
        this.maxFps = maxFps;
        this.averageCpuLoad = averageCpuLoad;
        this.averageGpuLoad = averageGpuLoad;
        this.averageMemoryMb = averageMemoryMb;
        this.peakMemoryMb = peakMemoryMb;
        this.renderTimeMs = renderTimeMs;
        this.processTimeMs = processTimeMs;
        this.inputFrameTimeMs = inputFrameTimeMs;
        this.outputFrameTimeMs = outputFrameTimeMs;
        this.viewTimeSec = viewTimeSec;
        this.averageFrameTimeMs = averageFrameTimeMs;
        this.frameDropRate = frameDropRate;
        this.batteryDrain = batteryDrain;
        this.thermalLevel = thermalLevel;
        this.networkTimeSec = networkTimeSec;
    }

    /**
     * Returns the stored timestamp unchanged; nothing here converts its unit.
     */
    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
