/*
 * The performance of a lens over its use: frame rates, loads, memory, timings, battery and heat.
 */
package com.belrorix.camerakit.internal;

/**
 * Its setters are static: each takes the message to change as its first argument and writes
 * straight into that message's fields.
 */
public final class LegacyOneKeyMetricsEvent extends AbstractMessage {
    /**
     * The field numbers run from 1 to 21 in the order the fields are declared below: the event
     * base, the lens id and the first-applied flag, then the eighteen doubles from applyDelaySec
     * to networkTimeSec.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int FIRST_APPLIED_FIELD_NUMBER = 3;
    public static final int APPLY_DELAY_SEC_FIELD_NUMBER = 4;
    public static final int AVERAGE_FPS_FIELD_NUMBER = 5;
    public static final int MIN_FPS_FIELD_NUMBER = 6;
    public static final int MAX_FPS_FIELD_NUMBER = 7;
    public static final int AVERAGE_CPU_LOAD_FIELD_NUMBER = 8;
    public static final int AVERAGE_GPU_LOAD_FIELD_NUMBER = 9;
    public static final int AVERAGE_MEMORY_MB_FIELD_NUMBER = 10;
    public static final int PEAK_MEMORY_MB_FIELD_NUMBER = 11;
    public static final int RENDER_TIME_MS_FIELD_NUMBER = 12;
    public static final int PROCESS_TIME_MS_FIELD_NUMBER = 13;
    public static final int INPUT_FRAME_TIME_MS_FIELD_NUMBER = 14;
    public static final int OUTPUT_FRAME_TIME_MS_FIELD_NUMBER = 15;
    public static final int VIEW_TIME_SEC_FIELD_NUMBER = 16;
    public static final int AVERAGE_FRAME_TIME_MS_FIELD_NUMBER = 17;
    public static final int FRAME_DROP_RATE_FIELD_NUMBER = 18;
    public static final int BATTERY_DRAIN_FIELD_NUMBER = 19;
    public static final int THERMAL_LEVEL_FIELD_NUMBER = 20;
    public static final int NETWORK_TIME_SEC_FIELD_NUMBER = 21;
    /**
     * It is declared before the static block, so it already exists when the block registers it;
     * newBuilder and dynamicMethod both start from it.
     */
    private static final LegacyOneKeyMetricsEvent DEFAULT_INSTANCE = new LegacyOneKeyMetricsEvent();

    /**
     * Starts as null, unlike lensId_, and its setter never resets it to null.
     */
    private AdapterEventBase cameraKitEventBase_;
    /**
     * Starts as an empty string rather than null.
     */
    private String lensId_ = "";
    /**
     * The flag and every double start at false and 0.0, so an unset metric reads the same as a
     * measured zero.
     */
    private boolean firstApplied_;
    private double applyDelaySec_;
    private double averageFps_;
    /**
     * minFps_, averageFps_ and maxFps_ are set independently; nothing here checks that min is at
     * most average and average is at most max.
     */
    private double minFps_;
    private double maxFps_;
    private double averageCpuLoad_;
    private double averageGpuLoad_;
    private double averageMemoryMb_;
    private double peakMemoryMb_;
    private double renderTimeMs_;
    private double processTimeMs_;
    private double inputFrameTimeMs_;
    private double outputFrameTimeMs_;
    private double viewTimeSec_;
    private double averageFrameTimeMs_;
    private double frameDropRate_;
    private double batteryDrain_;
    private double thermalLevel_;
    private double networkTimeSec_;

    static {
        // Registration runs once, when the class is first initialized.
        AbstractMessage.registerDefaultInstance(LegacyOneKeyMetricsEvent.class, DEFAULT_INSTANCE);
    }

    /**
     * Each call makes a new builder over the one shared default instance.
     */
    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(LegacyOneKeyMetricsEvent message, AdapterEventBase value) {
        // value.getClass() throws NullPointerException on null before the assignment, so the
        // message is left unchanged.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setLensId(LegacyOneKeyMetricsEvent message, String value) {
        // The same null guard as the event base: a null lens id throws, and the old id stays.
        value.getClass();
        message.lensId_ = value;
    }

    public static void setFirstApplied(LegacyOneKeyMetricsEvent message, boolean value) {
        // Primitive setters need no guard; the value is stored as given.
        message.firstApplied_ = value;
    }

    public static void setApplyDelaySec(LegacyOneKeyMetricsEvent message, double value) {
        // Doubles are stored without range checks, so NaN, infinities or negative values go in
        // unchanged.
        message.applyDelaySec_ = value;
    }

    public static void setAverageFps(LegacyOneKeyMetricsEvent message, double value) {
        message.averageFps_ = value;
    }

    public static void setMinFps(LegacyOneKeyMetricsEvent message, double value) {
        message.minFps_ = value;
    }

    public static void setMaxFps(LegacyOneKeyMetricsEvent message, double value) {
        message.maxFps_ = value;
    }

    public static void setAverageCpuLoad(LegacyOneKeyMetricsEvent message, double value) {
        message.averageCpuLoad_ = value;
    }

    public static void setAverageGpuLoad(LegacyOneKeyMetricsEvent message, double value) {
        message.averageGpuLoad_ = value;
    }

    public static void setAverageMemoryMb(LegacyOneKeyMetricsEvent message, double value) {
        message.averageMemoryMb_ = value;
    }

    public static void setPeakMemoryMb(LegacyOneKeyMetricsEvent message, double value) {
        message.peakMemoryMb_ = value;
    }

    public static void setRenderTimeMs(LegacyOneKeyMetricsEvent message, double value) {
        message.renderTimeMs_ = value;
    }

    public static void setProcessTimeMs(LegacyOneKeyMetricsEvent message, double value) {
        message.processTimeMs_ = value;
    }

    public static void setInputFrameTimeMs(LegacyOneKeyMetricsEvent message, double value) {
        message.inputFrameTimeMs_ = value;
    }

    public static void setOutputFrameTimeMs(LegacyOneKeyMetricsEvent message, double value) {
        message.outputFrameTimeMs_ = value;
    }

    public static void setViewTimeSec(LegacyOneKeyMetricsEvent message, double value) {
        message.viewTimeSec_ = value;
    }

    public static void setAverageFrameTimeMs(LegacyOneKeyMetricsEvent message, double value) {
        message.averageFrameTimeMs_ = value;
    }

    public static void setFrameDropRate(LegacyOneKeyMetricsEvent message, double value) {
        message.frameDropRate_ = value;
    }

    public static void setBatteryDrain(LegacyOneKeyMetricsEvent message, double value) {
        message.batteryDrain_ = value;
    }

    public static void setThermalLevel(LegacyOneKeyMetricsEvent message, double value) {
        message.thermalLevel_ = value;
    }

    public static void setNetworkTimeSec(LegacyOneKeyMetricsEvent message, double value) {
        message.networkTimeSec_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Every message operation goes to the shared handler, along with this class's default
        // instance and a constructor reference for making new instances.
        return dynamicMethod(operation, DEFAULT_INSTANCE, LegacyOneKeyMetricsEvent::new);
    }
}
