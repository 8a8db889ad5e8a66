package com.belrorix.camerakit.internal;

public enum ConnectivityType implements ProtoEnum {
    CONNECTIVITY_TYPE_UNSET(0),
    CONNECTIVITY_TYPE_MOBILE(1),
    CONNECTIVITY_TYPE_WIFI(2),
    CONNECTIVITY_TYPE_UNREACHABLE(3),
    UNRECOGNIZED(-1);

    private final int value;

    ConnectivityType(int value) {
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
