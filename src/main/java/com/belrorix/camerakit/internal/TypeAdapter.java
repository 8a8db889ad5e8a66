package com.belrorix.camerakit.internal;

// Converts values of one type to and from JSON.
public abstract class TypeAdapter {
    public abstract void write(JsonWriter out, Object value);

    public abstract Object read(JsonReader in);
}
