/*
 * A capture the user asked for.
 */
package com.belrorix.camerakit.internal;

public final class CaptureRequestedEvent extends AbstractMessage {
    /**
     * Field numbers 1 to 3: event base, capture id and lens id.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int CAPTURE_ID_FIELD_NUMBER = 2;
    public static final int LENS_ID_FIELD_NUMBER = 3;
    private static final CaptureRequestedEvent DEFAULT_INSTANCE = new CaptureRequestedEvent();

    /**
     * An AdapterEventBase rather than a CameraKitEventBase; it stays null until
     * setCameraKitEventBase runs.
     */
    private AdapterEventBase cameraKitEventBase_;
    /**
     * The ids start as empty strings, and each setter rejects null through getClass().
     */
    private String captureId_ = "";
    private String lensId_ = "";

    static {
        // Runs after DEFAULT_INSTANCE is built, because that field's initializer comes first in
        // the text.
        AbstractMessage.registerDefaultInstance(CaptureRequestedEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(CaptureRequestedEvent message, AdapterEventBase value) {
        // getClass() is only a null check: a null value throws NullPointerException before the
        // field changes.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setCaptureId(CaptureRequestedEvent message, String value) {
        value.getClass();
        message.captureId_ = value;
    }

    public static void setLensId(CaptureRequestedEvent message, String value) {
        value.getClass();
        message.lensId_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, CaptureRequestedEvent::new);
    }
}
