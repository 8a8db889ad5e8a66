package com.belrorix.camerakit.internal;

import java.util.HashMap;
import java.util.Map;

// A class reference; function-object classes map to the arity they stand for.
public final class kx implements KClass {
    public static final Map<Class<?>, Integer> b = new HashMap<>();

    static {
        b.put(o62.class, 0);
        b.put(q62.class, 1);
        b.put(e72.class, 2);
        b.put(g72.class, 3);
        b.put(i72.class, 4);
        b.put(k72.class, 5);
        b.put(m72.class, 7);
    }

    public final Class<?> a;

    public kx(Class<?> a) {
        Checks.checkNotNullParameter(a, "jClass");
        this.a = a;
    }

    // A primitive class and its box are the same class reference.
    @Override
    public boolean equals(Object other) {
        return other instanceof kx && eq2.a(this) == eq2.a((kx) other);
    }

    @Override
    public int hashCode() {
        return eq2.a(this).hashCode();
    }

    @Override
    public String toString() {
        return a.toString() + " (Kotlin reflection is not available)";
    }
}
