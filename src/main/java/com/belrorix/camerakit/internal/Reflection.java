package com.belrorix.camerakit.internal;

import java.util.Collections;

import kotlin.reflect.KClass;

// Type references of the compiled Kotlin callers, made without Kotlin reflection.
public final class Reflection {
    private Reflection() {}

    // The type of a class with no type arguments.
    public static TypeDescriptor typeOf(Class<?> type) {
        return new TypeDescriptor(new ClassReference(type), Collections.emptyList());
    }

    // The Kotlin class of a Java class.
    public static KClass kotlinClass(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
