/*
 * A camera session opened: lens, camera, timings, frame rates and outcome.
 */
package com.belrorix.camerakit.internal;

public final class OpenCameraSessionEvent extends AbstractMessage {
    /**
     * Field numbers 1 to 11, matching the fields below in declaration order.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int CAMERA_ID_FIELD_NUMBER = 3;
    public static final int OPEN_TIME_SEC_FIELD_NUMBER = 4;
    public static final int FIRST_FRAME_TIME_SEC_FIELD_NUMBER = 5;
    public static final int SESSION_TIME_SEC_FIELD_NUMBER = 6;
    public static final int AVERAGE_FPS_FIELD_NUMBER = 7;
    public static final int MIN_FPS_FIELD_NUMBER = 8;
    public static final int MAX_FPS_FIELD_NUMBER = 9;
    public static final int FRONT_CAMERA_FIELD_NUMBER = 10;
    public static final int SUCCESS_FIELD_NUMBER = 11;
    /**
     * Shared empty instance, registered with AbstractMessage below and used by newBuilder and
     * dynamicMethod as the starting point.
     */
    private static final OpenCameraSessionEvent DEFAULT_INSTANCE = new OpenCameraSessionEvent();

    private AdapterEventBase cameraKitEventBase_;
    /**
     * Strings start empty and numbers and flags start at zero and false until a setter runs.
     */
    private String lensId_ = "";
    private String cameraId_ = "";
    private double openTimeSec_;
    private double firstFrameTimeSec_;
    private double sessionTimeSec_;
    private double averageFps_;
    private double minFps_;
    private double maxFps_;
    private boolean frontCamera_;
    private boolean success_;

    static {
        AbstractMessage.registerDefaultInstance(OpenCameraSessionEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    /**
     * Setters are static and change the given message in place.
     */
    public static void setCameraKitEventBase(OpenCameraSessionEvent message, AdapterEventBase value) {
        // getClass() throws NullPointerException on null, so a null is rejected before the field
        // changes.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setLensId(OpenCameraSessionEvent message, String value) {
        value.getClass();
        message.lensId_ = value;
    }

    public static void setCameraId(OpenCameraSessionEvent message, String value) {
        value.getClass();
        message.cameraId_ = value;
    }

    /**
     * Numeric setters store any double unchecked, negative or NaN included.
     */
    public static void setOpenTimeSec(OpenCameraSessionEvent message, double value) {
        message.openTimeSec_ = value;
    }

    public static void setFirstFrameTimeSec(OpenCameraSessionEvent message, double value) {
        message.firstFrameTimeSec_ = value;
    }

    public static void setSessionTimeSec(OpenCameraSessionEvent message, double value) {
        message.sessionTimeSec_ = value;
    }

    public static void setAverageFps(OpenCameraSessionEvent message, double value) {
        message.averageFps_ = value;
    }

    public static void setMinFps(OpenCameraSessionEvent message, double value) {
        message.minFps_ = value;
    }

    public static void setMaxFps(OpenCameraSessionEvent message, double value) {
        message.maxFps_ = value;
    }

    public static void setFrontCamera(OpenCameraSessionEvent message, boolean value) {
        message.frontCamera_ = value;
    }

    public static void setSuccess(OpenCameraSessionEvent message, boolean value) {
        message.success_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Hands the operation to AbstractMessage with this type's default instance and a
        // constructor for new instances.
        return dynamicMethod(operation, DEFAULT_INSTANCE, OpenCameraSessionEvent::new);
    }
}
