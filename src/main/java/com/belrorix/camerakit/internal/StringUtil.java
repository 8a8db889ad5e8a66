package com.belrorix.camerakit.internal;

public final class StringUtil {
    private StringUtil() {
    }

    /** True when every character is whitespace (an empty text is blank). */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean contains(String text, char c) {
        return text.indexOf(c) >= 0;
    }
}
