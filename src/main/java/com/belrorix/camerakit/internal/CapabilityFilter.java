package com.belrorix.camerakit.internal;

import java.util.Set;

// Lets through only capability sets that ask for something.
public final class CapabilityFilter implements Predicate {
    public static final CapabilityFilter INSTANCE = new CapabilityFilter();

    private CapabilityFilter() {}

    @Override
    public final boolean test(Object capabilities) {
        return !((Set) capabilities).isEmpty();
    }
}
