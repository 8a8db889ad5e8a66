/*
 * Media type enum with its wire numbers; UNRECOGNIZED holds -1 only as a placeholder, and
 * getNumber throws for it instead of returning that.
 */
package com.belrorix.camerakit.internal;

public enum MediaTypeProto implements ProtoEnum {
    CAMERA_KIT_MEDIA_TYPE_UNKNOWN(0),
    CAMERA_KIT_MEDIA_TYPE_IMAGE(1),
    CAMERA_KIT_MEDIA_TYPE_VIDEO(2),
    UNRECOGNIZED(-1);

    private final int value;

    MediaTypeProto(int value) {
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
