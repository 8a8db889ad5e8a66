/*
 * Converts each Boolean it receives into a BooleanState holding the same value. The shared
 * INSTANCE keeps no state, so one copy serves every caller.
 */
package com.belrorix.camerakit.internal;

/**
 * Wraps a boolean into a [BooleanState].
 */
public final class BooleanMapper implements Function {

    public static final BooleanMapper INSTANCE = new BooleanMapper();

    @Override
    public final Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        Checks.checkNotNullParameter(it, "it");
        return new BooleanState(it.booleanValue());
    }
}
