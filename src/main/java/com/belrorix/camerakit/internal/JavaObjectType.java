package com.belrorix.camerakit.internal;

// The object type for a class reference: the box for a primitive, else the class itself.
public final class JavaObjectType {
    private JavaObjectType() {}

    public static Class<?> a(ClassReference kClass) {
        Class<?> jClass = kClass.a;
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        switch (jClass.getName()) {
            case "boolean": return Boolean.class;
            case "char": return Character.class;
            case "byte": return Byte.class;
            case "short": return Short.class;
            case "int": return Integer.class;
            case "float": return Float.class;
            case "long": return Long.class;
            case "double": return Double.class;
            case "void": return Void.class;
            default: return jClass;
        }
    }
}
