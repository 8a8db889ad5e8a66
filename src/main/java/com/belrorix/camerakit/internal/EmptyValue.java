/*
 * Singleton ValueState for the empty case, printed as "Empty".
 */
package com.belrorix.camerakit.internal;

public final class EmptyValue extends ValueState {
    public static final EmptyValue EMPTY = new EmptyValue();

    @Override
    public final String toString() {
        return "Empty";
    }
}
