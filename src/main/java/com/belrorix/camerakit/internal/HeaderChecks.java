package com.belrorix.camerakit.internal;

// Refuses header names and values that can't go on an HTTP/1.1 header line.
public final class HeaderChecks {
    private HeaderChecks() {}

    // A name is one or more visible ASCII characters.
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c) + " at " + i
                        + " in header name: " + name);
            }
        }
    }

    // A value is tabs, spaces and visible ASCII characters.
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c > '~')) {
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c) + " at " + i
                        + " in " + name + " value");
            }
        }
    }
}
