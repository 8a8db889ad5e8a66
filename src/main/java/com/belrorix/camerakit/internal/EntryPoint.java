package com.belrorix.camerakit.internal;

public enum EntryPoint implements ProtoEnum {
    ENTRY_POINT_UNSET(0),
    UNRECOGNIZED(-1);

    private final int value;

    EntryPoint(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
