/*
 * Holds one boolean value, fixed when the object is constructed.
 */
package com.belrorix.camerakit.internal;

public final class BooleanState {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }
}
