package com.belrorix.camerakit.internal;

public enum OsType implements ProtoEnum {
    OS_TYPE_UNSET(0),
    OS_TYPE_ANDROID(1),
    UNRECOGNIZED(-1);

    private final int value;

    OsType(int value) {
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
