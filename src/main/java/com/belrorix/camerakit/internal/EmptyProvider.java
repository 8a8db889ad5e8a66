/*
 * Provider whose get() returns NoValue.INSTANCE on every call.
 */
package com.belrorix.camerakit.internal;

public final class EmptyProvider implements Provider {
    @Override
    public final Object get() {
        return NoValue.INSTANCE;
    }
}
