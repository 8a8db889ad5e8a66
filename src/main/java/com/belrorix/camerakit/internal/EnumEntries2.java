package com.belrorix.camerakit.internal;

// The constants of an enum, in declaration order.
public final class EnumEntries2 implements EnumEntries {
    public final Object[] entries;

    public EnumEntries2(Object[] entries) {
        this.entries = entries;
    }
}
