/*
 * Operating system identifier with one constant, OS_TYPE_ANDROID, whose number is 1.
 */
package com.belrorix.camerakit.internal;

public enum OsType implements ProtoEnum {
    OS_TYPE_ANDROID(1);

    private final int value;

    OsType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
