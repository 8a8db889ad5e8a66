/*
 * Camera facing values mapped to fixed wire numbers, with UNRECOGNIZED (-1) standing for a number
 * this enum does not know.
 */
package com.belrorix.camerakit.internal;

public enum CameraFacing implements ProtoEnum {
    CAMERA_FACING_UNSET(0),
    CAMERA_FACING_FRONT(1),
    CAMERA_FACING_BACK(2),
    UNRECOGNIZED(-1);

    public static final int CAMERA_FACING_BACK_VALUE = 2;
    public static final int CAMERA_FACING_FRONT_VALUE = 1;
    public static final int CAMERA_FACING_UNSET_VALUE = 0;
    private static final EnumValueMap internalValueMap = new CameraFacingValueMap();
    private final int value;

    CameraFacing(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for one throws instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
        }

        return this.value;
    }
}
