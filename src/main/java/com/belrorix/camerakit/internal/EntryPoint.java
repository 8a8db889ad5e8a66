/*
 * A protocol enum with one constant, ENTRY_POINT_UNSET, for which getNumber returns 0.
 */
package com.belrorix.camerakit.internal;

public enum EntryPoint implements ProtoEnum {
    ENTRY_POINT_UNSET(0);

    private final int value;

    EntryPoint(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
