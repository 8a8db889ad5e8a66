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
}
