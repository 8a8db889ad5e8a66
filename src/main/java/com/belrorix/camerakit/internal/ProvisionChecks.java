package com.belrorix.camerakit.internal;

// The checks a component makes on what its providers return and on what its builders were given.
public final class ProvisionChecks {
    private ProvisionChecks() {}

    public static Object checkNotNull(Object provided) {
        if (provided == null) {
            throw new NullPointerException("A provider returned null for a non-null dependency");
        }
        return provided;
    }

    // A builder's value of type must have been set before it builds.
    public static void requireSet(Class type, Object value) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
