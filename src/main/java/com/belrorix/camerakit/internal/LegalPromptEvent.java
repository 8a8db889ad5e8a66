/*
 * The answer to a legal prompt.
 */
package com.belrorix.camerakit.internal;

public final class LegalPromptEvent extends AbstractMessage {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int PROMPT_ID_FIELD_NUMBER = 2;
    public static final int RESULT_FIELD_NUMBER = 3;
    private static final LegalPromptEvent DEFAULT_INSTANCE = new LegalPromptEvent();

    /**
     * Null until setCameraKitEventBase is called.
     */
    private AdapterEventBase cameraKitEventBase_;
    private String promptId_ = "";
    /**
     * Holds the result's wire number, not the enum. Its default of 0 is
     * CAMERA_KIT_LEGAL_PROMPT_MISSING, so an event with no result set reads as missing.
     */
    private int result_;

    static {
        AbstractMessage.registerDefaultInstance(LegalPromptEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(LegalPromptEvent message, AdapterEventBase value) {
        // getClass() throws on a null base before the field is written.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setPromptId(LegalPromptEvent message, String value) {
        value.getClass();
        message.promptId_ = value;
    }

    public static void setResult(LegalPromptEvent message, LegalPromptResult value) {
        // Calling getNumber on a null value throws here, so this setter also rejects null without
        // a separate check.
        message.result_ = value.getNumber();
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, LegalPromptEvent::new);
    }
}
