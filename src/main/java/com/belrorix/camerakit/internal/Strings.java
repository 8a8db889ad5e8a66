package com.belrorix.camerakit.internal;

// Text helpers of the compiled Kotlin callers.
public final class Strings {
    private Strings() {}

    // Every occurrence of oldValue in text, case-sensitive, replaced by newValue.
    public static String replace(String text, String oldValue, String newValue) {
        Checks.checkNotNullParameter(text, "<this>");
        Checks.checkNotNullParameter(oldValue, "oldValue");
        Checks.checkNotNullParameter(newValue, "newValue");
        return text.replace(oldValue, newValue);
    }
}
