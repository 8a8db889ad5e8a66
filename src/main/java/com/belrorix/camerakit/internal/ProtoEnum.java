/*
 * The number an enum constant is encoded as.
 */
package com.belrorix.camerakit.internal;

public interface ProtoEnum {
    int getNumber();
}
