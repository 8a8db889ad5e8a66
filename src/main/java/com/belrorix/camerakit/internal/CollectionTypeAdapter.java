/*
 * Converts a Java collection to and from a JSON array, handling each element through a separate
 * element adapter. New collections come from the supplied constructor. A null collection and a
 * JSON null map to each other.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapter extends TypeAdapter {

    public final ElementTypeAdapter elementTypeAdapter;

    public final ObjectConstructor constructor;

    public CollectionTypeAdapter(Gson gson, Type type, TypeAdapter typeAdapter, ObjectConstructor constructor) {
        this.elementTypeAdapter = new ElementTypeAdapter(gson, typeAdapter, type);
        this.constructor = constructor;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        Collection collection = (Collection) obj;
        if (collection == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginArray();
        for (Object element : collection) {
            // Writing goes through the element wrapper, while read below bypasses it and calls its
            // delegate directly.
            this.elementTypeAdapter.write(jsonWriter, element);
        }
        jsonWriter.endArray();
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == JsonTokenType.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // A fresh collection is built for every read, so the result never aliases an earlier one.
        Collection collection = (Collection) this.constructor.construct();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            collection.add(this.elementTypeAdapter.delegate.read(jsonReader));
        }
        jsonReader.endArray();
        return collection;
    }
}
