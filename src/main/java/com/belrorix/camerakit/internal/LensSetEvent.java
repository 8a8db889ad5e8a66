/*
 * The lenses of a lens group.
 */
package com.belrorix.camerakit.internal;

public final class LensSetEvent extends AbstractMessage {
    /**
     * Wire field numbers of the three fields; they must stay fixed so serialized events read back.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int GROUP_ID_FIELD_NUMBER = 2;
    public static final int LENS_IDS_FIELD_NUMBER = 3;
    private static final LensSetEvent DEFAULT_INSTANCE = new LensSetEvent();

    private AdapterEventBase cameraKitEventBase_;
    /**
     * String fields start empty rather than null, so an unset field reads as empty.
     */
    private String groupId_ = "";
    private String lensIds_ = "";

    static {
        AbstractMessage.registerDefaultInstance(LensSetEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(LensSetEvent message, AdapterEventBase value) {
        // getClass() on null throws NullPointerException, so each setter rejects null before
        // storing.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setGroupId(LensSetEvent message, String value) {
        value.getClass();
        message.groupId_ = value;
    }

    public static void setLensIds(LensSetEvent message, String value) {
        value.getClass();
        message.lensIds_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Delegates message operations to the shared implementation with this type's default
        // instance and constructor.
        return dynamicMethod(operation, DEFAULT_INSTANCE, LensSetEvent::new);
    }
}
