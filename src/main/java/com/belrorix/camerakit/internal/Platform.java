/*
 * The platform the kit runs on.
 */
package com.belrorix.camerakit.internal;

/**
 * Only constant is CAMERA_KIT_PLATFORM_ANDROID; getNumber returns its value 1.
 */
public enum Platform implements ProtoEnum {
    CAMERA_KIT_PLATFORM_ANDROID(1);

    private final int value;

    Platform(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
