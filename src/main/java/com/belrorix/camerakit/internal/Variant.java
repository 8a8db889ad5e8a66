/*
 * The variant of the kit.
 */
package com.belrorix.camerakit.internal;

public enum Variant implements ProtoEnum {
    /**
     * Carries the wire number 1.
     */
    CAMERA_KIT_VARIANT_PARTNER(1);

    private final int value;

    Variant(int value) {
        this.value = value;
    }

    /**
     * Returns the number fixed in the constant's declaration, so CAMERA_KIT_VARIANT_PARTNER gives
     * 1.
     */
    @Override
    public final int getNumber() {
        return this.value;
    }
}
