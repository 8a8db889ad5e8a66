/*
 * Reads and writes JSON objects by reflection over a fixed map of bound fields keyed by JSON name.
 * Reading creates an instance through the factory and fills the fields whose names match. Writing
 * emits each serializable field in the map's insertion order.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class ReflectiveTypeAdapter extends TypeAdapter {
    public final ObjectConstructor constructor;
    public final LinkedHashMap boundFields;

    public ReflectiveTypeAdapter(ObjectConstructor constructor, LinkedHashMap boundFields) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        // A JSON null produces null without constructing an instance.
        if (jsonReader.peek() == JsonTokenType.NULL) {
            jsonReader.nextNull();
            return null;
        }
        Object instance = this.constructor.construct();
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                BoundProperty property = (BoundProperty) this.boundFields.get(jsonReader.nextName());
                // Unknown names and fields not marked for deserialization are skipped, so extra
                // JSON members do not fail the parse.
                if (property == null || !property.deserialized) {
                    jsonReader.skipValue();
                } else {
                    Object fieldValue = property.adapter.read(jsonReader);
                    // A null read for a primitive field keeps the field's default.
                    if (fieldValue != null || !property.primitive) {
                        property.field.set(instance, fieldValue);
                    }
                }
            }
        } catch (IllegalStateException e) {
            // Malformed input reported by the reader as IllegalStateException surfaces as
            // LensParseException; reflection access errors become AssertionError.
            throw new LensParseException(e);
        } catch (IllegalAccessException e2) {
            throw new AssertionError(e2);
        }
        jsonReader.endObject();
        return instance;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        try {
            for (BoundProperty property : (Collection<BoundProperty>) this.boundFields.values()) {
                // A field whose value is the object itself is skipped entirely, name included, so
                // a direct self-reference does not recurse.
                if (property.serialized && property.field.get(obj) != obj) {
                    jsonWriter.name(property.name);
                    Object fieldValue = property.field.get(obj);
                    if (property.useAdapterDirectly) {
                        property.adapter.write(jsonWriter, fieldValue);
                    } else {
                        // Otherwise the value is written through an ElementTypeAdapter built from
                        // the property's context, its adapter and the field's declared type.
                        new ElementTypeAdapter(property.context, property.adapter, property.fieldType.type).write(jsonWriter, fieldValue);
                    }
                }
            }
            jsonWriter.endObject();
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
