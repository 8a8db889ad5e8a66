package com.belrorix.camerakit.internal;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    /** True when [text] is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text.toString().trim().isEmpty();
    }

    /** [text] without [prefix] when it starts with it, else [text]. */
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }
}
