package com.belrorix.camerakit.internal;

import java.util.Collections;

// Type references of the compiled Kotlin callers, made without Kotlin reflection.
public final class Reflection {
    private Reflection() {}

    // The type of a class with no type arguments.
    public static TypeDescriptor typeOf(Class<?> type) {
        return new TypeDescriptor(new kx(type), Collections.emptyList());
    }
}
