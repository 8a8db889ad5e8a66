/*
 * A lens applied: how long it took, its size and whether it was applied without the user.
 */
package com.belrorix.camerakit.internal;

public final class ApplyLensEvent extends AbstractMessage {
    /**
     * Field numbers 1 to 5, one for each field below, in declaration order.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int DURATION_SEC_FIELD_NUMBER = 3;
    public static final int SIZE_BYTE_FIELD_NUMBER = 4;
    public static final int AUTOMATIC_FIELD_NUMBER = 5;
    /**
     * Shared empty message, registered in the static block so the message runtime can find the
     * default for this class.
     */
    private static final ApplyLensEvent DEFAULT_INSTANCE = new ApplyLensEvent();

    /**
     * Nested message carrying the shared event fields; it stays null until set.
     */
    private AdapterEventBase cameraKitEventBase_;
    private String lensId_ = "";
    /**
     * Duration in seconds as a double, so fractions of a second are kept.
     */
    private double durationSec_;
    private long sizeByte_;
    private boolean automatic_;

    static {
        AbstractMessage.registerDefaultInstance(ApplyLensEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    /**
     * Static setter that writes straight into the message; getClass() throws NullPointerException
     * on null before anything is stored.
     */
    public static void setCameraKitEventBase(ApplyLensEvent message, AdapterEventBase value) {
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setLensId(ApplyLensEvent message, String value) {
        value.getClass();
        message.lensId_ = value;
    }

    /**
     * Any double is accepted, including negative values or NaN; no check is made.
     */
    public static void setDurationSec(ApplyLensEvent message, double value) {
        message.durationSec_ = value;
    }

    public static void setSizeByte(ApplyLensEvent message, long value) {
        message.sizeByte_ = value;
    }

    public static void setAutomatic(ApplyLensEvent message, boolean value) {
        message.automatic_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Hands the operation to the shared AbstractMessage dispatcher, with this class's default
        // instance and a constructor for new empty instances.
        return dynamicMethod(operation, DEFAULT_INSTANCE, ApplyLensEvent::new);
    }
}
