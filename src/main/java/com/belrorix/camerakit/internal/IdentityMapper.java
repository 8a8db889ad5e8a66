/*
 * A shared, stateless function that returns its argument unchanged, null included.
 */
package com.belrorix.camerakit.internal;

public final class IdentityMapper implements Function {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override
    public Object apply(Object value) {
        return value;
    }
}
