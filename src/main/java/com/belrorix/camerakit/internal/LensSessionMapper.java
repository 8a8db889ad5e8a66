/*
 * Stateless function that null-checks a LensCoreApi and returns its component registry after
 * adding any missing default components.
 */
package com.belrorix.camerakit.internal;

public final class LensSessionMapper implements Function {
    public static final LensSessionMapper INSTANCE = new LensSessionMapper();

    @Override
    public final Object apply(Object object) {
        LensCoreApi lensCore = (LensCoreApi) object;
        Checks.checkNotNullParameter(lensCore, "lensCore");
        // If the registry is frozen and a default type is missing, registerDefaults throws
        // IllegalStateException.
        return lensCore.getComponentRegistry().registerDefaults();
    }
}
