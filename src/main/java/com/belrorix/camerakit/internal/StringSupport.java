/*
 * Puts prefix before value's decimal text, e.g. 7 and "id" give "id7".
 */
package com.belrorix.camerakit.internal;

public final class StringSupport {
    private StringSupport() {
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
