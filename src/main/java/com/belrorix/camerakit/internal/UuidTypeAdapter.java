/*
 * Converts UUID values to and from their standard string form in JSON, passing null through as a
 * JSON null in both directions.
 */
package com.belrorix.camerakit.internal;

import java.util.UUID;

public final class UuidTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        UUID uuid = (UUID) obj;
        jsonWriter.value(uuid == null ? null : uuid.toString());
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() != JsonTokenType.NULL) {
            // UUID.fromString throws IllegalArgumentException for a string that is not a
            // well-formed UUID.
            return UUID.fromString(jsonReader.nextString());
        }
        jsonReader.nextNull();
        return null;
    }
}
