/*
 * Each constant's getNumber returns the number it was declared with, from 0 for unset to 3 for
 * unreachable, so here the numbers match the ordinals.
 */
package com.belrorix.camerakit.internal;

public enum ConnectivityType implements ProtoEnum {
    CONNECTIVITY_TYPE_UNSET(0),
    CONNECTIVITY_TYPE_MOBILE(1),
    CONNECTIVITY_TYPE_WIFI(2),
    CONNECTIVITY_TYPE_UNREACHABLE(3);

    private final int value;

    ConnectivityType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
