/*
 * JSON adapter that writes a StringBuffer as a string value and reads a string back into a new
 * StringBuffer.
 */
package com.belrorix.camerakit.internal;

public final class StringBufferAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter jsonWriter, Object value) {
        StringBuffer stringBuffer = (StringBuffer) value;
        jsonWriter.value(stringBuffer == null ? null : stringBuffer.toString());
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        // A JSON null token is consumed with nextNull and yields null, which leaves the reader
        // positioned after the value.
        if (jsonReader.peek() != JsonTokenType.NULL) {
            return new StringBuffer(jsonReader.nextString());
        }
        jsonReader.nextNull();
        return null;
    }
}
