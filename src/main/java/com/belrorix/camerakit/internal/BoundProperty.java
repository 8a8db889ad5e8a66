/*
 * Holds what a reflective type adapter needs for one field: the field, its type token, the adapter
 * and Gson context, and flags for the allowed directions.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.Field;

// One field of a reflectively adapted class: its JSON name, adapter and what may be done with it.
public final class BoundProperty {
    public final String name;
    public final Field field;
    public final TypeToken fieldType;
    public final TypeAdapter adapter;
    public final Gson context;
    public final boolean serialized;
    public final boolean deserialized;
    public final boolean primitive;
    public final boolean useAdapterDirectly;

    public BoundProperty(String name, Field field, TypeToken fieldType, TypeAdapter adapter, Gson context,
            boolean serialized, boolean deserialized, boolean useAdapterDirectly) {
        this.name = name;
        this.field = field;
        this.fieldType = fieldType;
        this.adapter = adapter;
        this.context = context;
        this.serialized = serialized;
        this.deserialized = deserialized;
        // Derived once from the raw type: an int field gives true, an Integer field false.
        this.primitive = fieldType.rawType.isPrimitive();
        this.useAdapterDirectly = useAdapterDirectly;
    }
}
