package com.belrorix.camerakit.internal;

// Ends a toString under construction with its last value and closing character.
public final class ToStrings {
    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    private ToStrings() {}
}
