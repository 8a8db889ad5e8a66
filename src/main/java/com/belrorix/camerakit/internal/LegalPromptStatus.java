package com.belrorix.camerakit.internal;

/** How a legal prompt was answered. */
public enum LegalPromptStatus {
    MISSING,
    ACCEPTED,
    DISMISSED
}
