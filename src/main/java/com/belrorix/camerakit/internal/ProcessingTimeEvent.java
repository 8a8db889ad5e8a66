/*
 * How long a lens took on a frame.
 */
package com.belrorix.camerakit.internal;

public final class ProcessingTimeEvent extends AbstractMessage {
    /**
     * Wire field numbers of the base event, the lens id and the frame id.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int FRAME_ID_FIELD_NUMBER = 3;
    /**
     * Shared empty message, registered below so lookups by class find it; it backs newBuilder and
     * dynamicMethod.
     */
    private static final ProcessingTimeEvent DEFAULT_INSTANCE = new ProcessingTimeEvent();

    private AdapterEventBase cameraKitEventBase_;
    private String lensId_ = "";
    private String frameId_ = "";

    static {
        AbstractMessage.registerDefaultInstance(ProcessingTimeEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(ProcessingTimeEvent message, AdapterEventBase value) {
        // Dereferences value so a null throws NullPointerException before the field is set; each
        // setter guards the same way.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setLensId(ProcessingTimeEvent message, String value) {
        value.getClass();
        message.lensId_ = value;
    }

    public static void setFrameId(ProcessingTimeEvent message, String value) {
        value.getClass();
        message.frameId_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Hands every message operation to the shared handler, with the default instance and a
        // constructor for new messages.
        return dynamicMethod(operation, DEFAULT_INSTANCE, ProcessingTimeEvent::new);
    }
}
