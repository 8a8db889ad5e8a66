/*
 * Function that wraps each incoming LensCore in a new LensCoreSession, using the factory's options
 * and listener read at each call.
 */
package com.belrorix.camerakit.internal;

public final class LensCoreMapper implements Function {
    public final LensCoreSessionFactory factory;

    public LensCoreMapper(LensCoreSessionFactory factory) {
        this.factory = factory;
    }

    @java.lang.Override
    public final Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Checks.checkNotNullParameter(lensCore, "lensCore");
        LensCoreSessionFactory factory = this.factory;
        return new LensCoreSession(lensCore, factory.options, factory.listener);
    }
}
