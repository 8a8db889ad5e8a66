/*
 * The variant of the kit.
 */
package com.belrorix.camerakit.internal;

public enum Variant implements ProtoEnum {
    CAMERA_KIT_VARIANT_UNSET(0),
    CAMERA_KIT_VARIANT_PARTNER(1),
    UNRECOGNIZED(-1);

    private final int value;

    Variant(int value) {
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
