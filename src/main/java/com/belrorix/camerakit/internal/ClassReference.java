/*
 * Wraps a Java Class as a KClass and keeps a static table from function interfaces to their arity.
 * Both equality and hashing go through JavaObjectType.a rather than the wrapped class, so the two
 * stay consistent. toString marks that reflection is unavailable.
 */
package com.belrorix.camerakit.internal;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function7;

// A class reference; function-object classes map to the arity they stand for.
public final class ClassReference implements KClass {
    /**
     * Keyed by function interface class and filled once by the static block below.
     */
    public static final Map<Class<?>, Integer> b = new HashMap<>();

    static {
        b.put(Function0.class, 0);
        b.put(Function1.class, 1);
        b.put(Function2.class, 2);
        b.put(Function3.class, 3);
        b.put(Function4.class, 4);
        b.put(Function5.class, 5);
        b.put(Function7.class, 7);
    }

    public final Class<?> a;

    public ClassReference(Class<?> a) {
        // A null class throws NullPointerException naming jClass, with the stack trace starting at
        // the caller.
        Checks.checkNotNullParameter(a, "jClass");
        this.a = a;
    }

    // A primitive class and its box are the same class reference.
    @Override
    public boolean equals(Object other) {
        return other instanceof ClassReference && JavaObjectType.a(this) == JavaObjectType.a((ClassReference) other);
    }

    @Override
    public int hashCode() {
        // Hashes the same value that equals compares, so equal references share a hash code.
        return JavaObjectType.a(this).hashCode();
    }

    @Override
    public String toString() {
        // For String this gives "class java.lang.String (Kotlin reflection is not available)".
        return a.toString() + " (Kotlin reflection is not available)";
    }
}
