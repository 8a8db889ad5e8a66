package com.belrorix.camerakit.internal;

/**
 * Support check for {@link Target} values.
 */
public final class SupportChecker implements SupportCheck {
    @Override
    public final boolean isSupported(Object target) {
        return true;
    }

    @Override
    public final int getSupportLevel(Object target) {
        // Pick the support level from the class loader check
        return ClassLoaderChecks.isAndroid(Target.class.getClassLoader()) ? 8 : 3;
    }
}
