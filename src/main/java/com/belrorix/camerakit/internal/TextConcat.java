/*
 * Joins any number of strings in order, with no separator between them.
 */
package com.belrorix.camerakit.internal;

public final class TextConcat {
    private TextConcat() {
    }

    /**
     * With no parts the result is "", and a null part is appended as "null".
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
