/*
 * The innermost part of every business event: locale, kit type and version, and the event time.
 */
package com.belrorix.camerakit.internal;

public final class CameraKitEventBase extends AbstractMessage {
    /**
     * Field numbers 1 to 4 for locale, kit type, kit version and timestamp.
     */
    public static final int LOCALE_FIELD_NUMBER = 1;
    public static final int KIT_TYPE_FIELD_NUMBER = 2;
    public static final int KIT_VERSION_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private static final CameraKitEventBase DEFAULT_INSTANCE = new CameraKitEventBase();

    /**
     * The strings start empty rather than null, and their setters reject null through getClass().
     */
    private String locale_ = "";
    /**
     * Holds KitType's number rather than the enum itself; setKitType converts the value with
     * getNumber().
     */
    private int kitType_;
    private String kitVersion_ = "";
    private long timestamp_;

    static {
        AbstractMessage.registerDefaultInstance(CameraKitEventBase.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setLocale(CameraKitEventBase message, String value) {
        value.getClass();
        message.locale_ = value;
    }

    public static void setKitType(CameraKitEventBase message, KitType value) {
        // There is no getClass() check here because a null KitType already fails at getNumber().
        message.kitType_ = value.getNumber();
    }

    public static void setKitVersion(CameraKitEventBase message, String value) {
        value.getClass();
        message.kitVersion_ = value;
    }

    /**
     * The value is taken as given; this class applies no unit or range check.
     */
    public static void setTimestamp(CameraKitEventBase message, long value) {
        message.timestamp_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Delegates with this type's default instance and constructor.
        return dynamicMethod(operation, DEFAULT_INSTANCE, CameraKitEventBase::new);
    }
}
