/*
 * Lists four keyboard kinds, Text, Number, Phone and Url, with a private entries list built from
 * values().
 */
package com.belrorix.camerakit.internal;

public enum KeyboardType {
    Text,
    Number,
    Phone,
    Url;

    private static final EnumEntries ENTRIES = new EnumEntries2(values());
}
