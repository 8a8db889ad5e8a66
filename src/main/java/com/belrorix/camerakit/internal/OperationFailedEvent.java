/*
 * A failed operation: its category, the lens it concerns and the error message.
 */
package com.belrorix.camerakit.internal;

public final class OperationFailedEvent extends AbstractMessage {
    /**
     * Field numbers 1 to 4 pair with the four fields below, in declaration order.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int MESSAGE_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 4;
    /**
     * Shared default: registered with AbstractMessage in the static block, handed to each new
     * builder and passed to the shared dynamicMethod handler.
     */
    private static final OperationFailedEvent DEFAULT_INSTANCE = new OperationFailedEvent();

    private AdapterEventBase cameraKitEventBase_;
    /**
     * Strings start empty rather than null, so an unset one reads as empty, while
     * cameraKitEventBase_ starts null.
     */
    private String lensId_ = "";
    private String message_ = "";
    private String type_ = "";

    static {
        AbstractMessage.registerDefaultInstance(OperationFailedEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(OperationFailedEvent message, AdapterEventBase value) {
        // getClass on null throws NullPointerException, so this and each setter below reject null
        // before assigning.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setLensId(OperationFailedEvent message, String value) {
        value.getClass();
        message.lensId_ = value;
    }

    public static void setMessage(OperationFailedEvent message, String value) {
        value.getClass();
        message.message_ = value;
    }

    public static void setType(OperationFailedEvent message, String value) {
        value.getClass();
        message.type_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Hands every operation to the shared handler along with the default instance and a
        // constructor reference for making fresh instances.
        return dynamicMethod(operation, DEFAULT_INSTANCE, OperationFailedEvent::new);
    }
}
