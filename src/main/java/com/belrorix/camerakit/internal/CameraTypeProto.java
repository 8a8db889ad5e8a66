/*
 * Camera facing as proto numbers: 0 unknown, 1 front, 2 back. UNRECOGNIZED carries -1, but
 * getNumber throws IllegalArgumentException for it instead of returning that number.
 */
package com.belrorix.camerakit.internal;

public enum CameraTypeProto implements ProtoEnum {
    CAMERA_KIT_CAMERA_TYPE_UNKNOWN(0),
    CAMERA_KIT_CAMERA_TYPE_FRONT(1),
    CAMERA_KIT_CAMERA_TYPE_BACK(2),
    UNRECOGNIZED(-1);

    private final int value;

    CameraTypeProto(int value) {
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
