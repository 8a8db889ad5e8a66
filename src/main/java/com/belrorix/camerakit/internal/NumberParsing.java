/*
 * Reads a decimal int from text, answering null where the text is not one.
 */
package com.belrorix.camerakit.internal;

public final class NumberParsing {

    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private NumberParsing() {}
}
