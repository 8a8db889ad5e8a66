package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.Set;

// The one empty, unmodifiable set the SDK hands out.
public final class ImmutableEmptySet {
    public static final Set INSTANCE = Collections.emptySet();

    private ImmutableEmptySet() {}
}
