/*
 * The platform the kit runs on.
 */
package com.belrorix.camerakit.internal;

public enum Platform implements ProtoEnum {
    CAMERA_KIT_PLATFORM_UNSET(0),
    CAMERA_KIT_PLATFORM_ANDROID(1),
    UNRECOGNIZED(-1);

    private final int value;

    Platform(int value) {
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
