/*
 * Protobuf-style enum of Camera Kit build flavors. Each flavor carries its wire number, and
 * UNRECOGNIZED stands apart from them.
 */
package com.belrorix.camerakit.internal;

public enum CameraKitFlavor implements ProtoEnum {
    CAMERA_KIT_FLAVOR_UNKNOWN(0),
    CAMERA_KIT_FLAVOR_DEBUG(1),
    CAMERA_KIT_FLAVOR_RELEASE(2),
    UNRECOGNIZED(-1);

    public static final int CAMERA_KIT_FLAVOR_DEBUG_VALUE = 1;
    public static final int CAMERA_KIT_FLAVOR_RELEASE_VALUE = 2;
    public static final int CAMERA_KIT_FLAVOR_UNKNOWN_VALUE = 0;
    private static final EnumValueMap internalValueMap = new CameraKitFlavorValueMap();
    private final int value;

    private CameraKitFlavor(int value2) {
        this.value = value2;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker value, so asking for its number throws instead of
        // returning it; the other three return 0, 1 or 2.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
