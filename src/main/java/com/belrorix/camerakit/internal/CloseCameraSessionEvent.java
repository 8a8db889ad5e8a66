/*
 * A camera session closed, with how long it lasted.
 */
package com.belrorix.camerakit.internal;

public final class CloseCameraSessionEvent extends AbstractMessage {
    /**
     * Field numbers of the four fields, in the order they are declared below.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int CAMERA_ID_FIELD_NUMBER = 3;
    public static final int SESSION_TIME_SEC_FIELD_NUMBER = 4;
    /**
     * The prototype used by newBuilder and dynamicMethod, registered with AbstractMessage by the
     * static block.
     */
    private static final CloseCameraSessionEvent DEFAULT_INSTANCE = new CloseCameraSessionEvent();

    private AdapterEventBase cameraKitEventBase_;
    /**
     * The string fields start empty rather than null, and the setters keep them non-null.
     */
    private String lensId_ = "";
    private String cameraId_ = "";
    /**
     * The session length in seconds, 0.0 until set.
     */
    private double sessionTimeSec_;

    static {
        AbstractMessage.registerDefaultInstance(CloseCameraSessionEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        // Each builder starts from the shared default instance.
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(CloseCameraSessionEvent message, AdapterEventBase value) {
        // getClass() throws NullPointerException for a null value before the field is written, so
        // the message keeps its old value.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setLensId(CloseCameraSessionEvent message, String value) {
        value.getClass();
        message.lensId_ = value;
    }

    public static void setCameraId(CloseCameraSessionEvent message, String value) {
        value.getClass();
        message.cameraId_ = value;
    }

    /**
     * A primitive double cannot be null, so there is no check here.
     */
    public static void setSessionTimeSec(CloseCameraSessionEvent message, double value) {
        message.sessionTimeSec_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Hands every operation to AbstractMessage with the prototype and the constructor for new
        // messages.
        return dynamicMethod(operation, DEFAULT_INSTANCE, CloseCameraSessionEvent::new);
    }
}
