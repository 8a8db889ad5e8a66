/*
 * The kit that reports the events.
 */
package com.belrorix.camerakit.internal;

public enum KitType implements ProtoEnum {
    CAMERA_KIT(1);

    private final int value;

    KitType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
