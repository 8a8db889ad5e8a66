package com.belrorix.camerakit.internal;

public final class Substrings {
    private Substrings() {
    }

    /** The text before the first [delimiter], or all of it. */
    public static String before(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    /** The text before the last [delimiter], or all of it. */
    public static String beforeLast(String text, String delimiter) {
        int index = text.lastIndexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }
}
