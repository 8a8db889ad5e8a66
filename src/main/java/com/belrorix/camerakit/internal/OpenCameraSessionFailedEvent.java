/*
 * A camera session that failed to open, with the error.
 */
package com.belrorix.camerakit.internal;

public final class OpenCameraSessionFailedEvent extends AbstractMessage {
    /**
     * Field numbers 1 to 5; unlike OpenCameraSessionEvent, camera ID is 2 and lens ID is 3 here,
     * so the two messages' numbers do not line up.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int CAMERA_ID_FIELD_NUMBER = 2;
    public static final int LENS_ID_FIELD_NUMBER = 3;
    public static final int ERROR_TYPE_FIELD_NUMBER = 4;
    public static final int ERROR_MESSAGE_FIELD_NUMBER = 5;
    private static final OpenCameraSessionFailedEvent DEFAULT_INSTANCE = new OpenCameraSessionFailedEvent();

    private AdapterEventBase cameraKitEventBase_;
    private String cameraId_ = "";
    private String lensId_ = "";
    /**
     * Each string starts empty and stays so until its setter runs.
     */
    private String errorType_ = "";
    private String errorMessage_ = "";

    static {
        AbstractMessage.registerDefaultInstance(OpenCameraSessionFailedEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(OpenCameraSessionFailedEvent message, AdapterEventBase value) {
        // getClass() throws NullPointerException on null, so a null is rejected before the field
        // changes.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setCameraId(OpenCameraSessionFailedEvent message, String value) {
        value.getClass();
        message.cameraId_ = value;
    }

    public static void setLensId(OpenCameraSessionFailedEvent message, String value) {
        value.getClass();
        message.lensId_ = value;
    }

    public static void setErrorType(OpenCameraSessionFailedEvent message, String value) {
        value.getClass();
        message.errorType_ = value;
    }

    public static void setErrorMessage(OpenCameraSessionFailedEvent message, String value) {
        value.getClass();
        message.errorMessage_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Same pattern as OpenCameraSessionEvent: the default instance and a constructor go to
        // AbstractMessage's handler.
        return dynamicMethod(operation, DEFAULT_INSTANCE, OpenCameraSessionFailedEvent::new);
    }
}
