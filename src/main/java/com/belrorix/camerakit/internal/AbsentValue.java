/*
 * INSTANCE is the only AbsentValue, since its constructor is private.
 */
package com.belrorix.camerakit.internal;

public final class AbsentValue implements OptionalValue {
    public static final AbsentValue INSTANCE = new AbsentValue();

    private AbsentValue() {
    }
}
