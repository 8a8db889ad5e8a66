/*
 * Enumerates six action kinds, with an entries list built from values().
 */
package com.belrorix.camerakit.internal;

public enum ActionKind {
    Done,
    Go,
    Next,
    Return,
    Search,
    Send;

    private static final EnumEntries $ENTRIES = new EnumEntries2(values());

    ActionKind() {}
}
