/*
 * Appends a long and then a char to the given builder, mutating it, and returns its whole contents
 * as a String.
 */
package com.belrorix.camerakit.internal;

public abstract class StringBuilderUtil {

    public static String appendLongAndChar(StringBuilder sb, long value, char ch) {

        String string = sb.append(value).append(ch).toString();

        return string;
    }
}
