/*
 * A static table built once at class load maps Java type names to Kotlin ones. The map is private
 * and written only in the static block, so lookups are plain reads of a table that never changes
 * afterwards.
 */
package com.belrorix.camerakit.internal;

import java.util.HashMap;
import java.util.Map;

// The Kotlin name of a Java class name, or null when Kotlin names it the same way.
public final class KotlinClassNames {
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        // Each row holds a primitive name, its wrapper class name and the shared Kotlin name.
        String[][] builtIns = {
                {"boolean", "java.lang.Boolean", "kotlin.Boolean"},
                {"char", "java.lang.Character", "kotlin.Char"},
                {"byte", "java.lang.Byte", "kotlin.Byte"},
                {"short", "java.lang.Short", "kotlin.Short"},
                {"int", "java.lang.Integer", "kotlin.Int"},
                {"float", "java.lang.Float", "kotlin.Float"},
                {"long", "java.lang.Long", "kotlin.Long"},
                {"double", "java.lang.Double", "kotlin.Double"},
        };
        for (String[] names : builtIns) {
            // Both the primitive and its wrapper map to one Kotlin name, so "int" and
            // "java.lang.Integer" both give "kotlin.Int".
            NAMES.put(names[0], names[2]);
            NAMES.put(names[1], names[2]);
        }
        NAMES.put("java.lang.Object", "kotlin.Any");
        NAMES.put("java.lang.String", "kotlin.String");
        NAMES.put("java.lang.CharSequence", "kotlin.CharSequence");
        NAMES.put("java.lang.Throwable", "kotlin.Throwable");
        NAMES.put("java.lang.Cloneable", "kotlin.Cloneable");
        NAMES.put("java.lang.Number", "kotlin.Number");
        NAMES.put("java.lang.Comparable", "kotlin.Comparable");
        NAMES.put("java.lang.Enum", "kotlin.Enum");
        NAMES.put("java.lang.annotation.Annotation", "kotlin.Annotation");
        NAMES.put("java.lang.Iterable", "kotlin.collections.Iterable");
        NAMES.put("java.util.Iterator", "kotlin.collections.Iterator");
        NAMES.put("java.util.Collection", "kotlin.collections.Collection");
        NAMES.put("java.util.List", "kotlin.collections.List");
        NAMES.put("java.util.Set", "kotlin.collections.Set");
        NAMES.put("java.util.Map", "kotlin.collections.Map");
        // The key uses the binary name with '$', the form Class.getName gives for a nested class;
        // the value uses the dotted Kotlin form.
        NAMES.put("java.util.Map$Entry", "kotlin.collections.Map.Entry");
    }

    private KotlinClassNames() {}

    public static String a(String javaName) {
        // Any name not in the table gives null, e.g. "java.lang.Void".
        return NAMES.get(javaName);
    }
}
