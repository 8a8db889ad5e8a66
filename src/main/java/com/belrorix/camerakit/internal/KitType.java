/*
 * The kit that reports the events.
 */
package com.belrorix.camerakit.internal;

public enum KitType implements ProtoEnum {
    KIT_TYPE_UNSET(0),
    CAMERA_KIT(1),
    UNRECOGNIZED(-1);

    private final int value;

    KitType(int value) {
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
