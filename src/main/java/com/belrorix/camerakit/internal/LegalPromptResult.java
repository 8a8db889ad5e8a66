/*
 * The answer to a legal prompt, as sent.
 */
package com.belrorix.camerakit.internal;

public enum LegalPromptResult implements ProtoEnum {
    /**
     * These numbers are what LegalPromptEvent stores; 0 is also that field's unset default, so
     * MISSING and unset look the same.
     */
    CAMERA_KIT_LEGAL_PROMPT_MISSING(0),
    CAMERA_KIT_LEGAL_PROMPT_ACCEPTED(1),
    CAMERA_KIT_LEGAL_PROMPT_DISMISSED(2);

    private final int value;

    LegalPromptResult(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
