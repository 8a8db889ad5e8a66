/*
 * A capture taken: its lens, media type, size and camera.
 */
package com.belrorix.camerakit.internal;

public final class CaptureTakenEvent extends AbstractMessage {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int CAPTURE_ID_FIELD_NUMBER = 3;
    public static final int MEDIA_TYPE_FIELD_NUMBER = 4;
    public static final int WIDTH_FIELD_NUMBER = 5;
    public static final int HEIGHT_FIELD_NUMBER = 6;
    /**
     * Seven field numbers, 1 to 7, in the order of the fields below.
     */
    public static final int CAMERA_FIELD_NUMBER = 7;
    private static final CaptureTakenEvent DEFAULT_INSTANCE = new CaptureTakenEvent();

    /**
     * An AdapterEventBase that stays null until it is set.
     */
    private AdapterEventBase cameraKitEventBase_;
    private String lensId_ = "";
    private String captureId_ = "";
    private String mediaType_ = "";
    /**
     * Width and height are longs stored unchecked, so zero or negative values pass through.
     */
    private long width_;
    private long height_;
    /**
     * Holds CameraTypeProto's number, set through setCamera: 0 for unknown, 1 for front, 2 for
     * back.
     */
    private int camera_;

    static {
        // Registration runs once, after DEFAULT_INSTANCE is built.
        AbstractMessage.registerDefaultInstance(CaptureTakenEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(CaptureTakenEvent message, AdapterEventBase value) {
        // getClass() serves as the null check for each object setter in this class.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setLensId(CaptureTakenEvent message, String value) {
        value.getClass();
        message.lensId_ = value;
    }

    public static void setCaptureId(CaptureTakenEvent message, String value) {
        value.getClass();
        message.captureId_ = value;
    }

    public static void setMediaType(CaptureTakenEvent message, String value) {
        value.getClass();
        message.mediaType_ = value;
    }

    public static void setWidth(CaptureTakenEvent message, long value) {
        message.width_ = value;
    }

    public static void setHeight(CaptureTakenEvent message, long value) {
        message.height_ = value;
    }

    public static void setCamera(CaptureTakenEvent message, CameraTypeProto value) {
        // For UNRECOGNIZED, getNumber() throws IllegalArgumentException and camera_ keeps its old
        // value; a null value throws NullPointerException at the same call.
        message.camera_ = value.getNumber();
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Delegates with this type's default instance and constructor, like the other event
        // messages.
        return dynamicMethod(operation, DEFAULT_INSTANCE, CaptureTakenEvent::new);
    }
}
