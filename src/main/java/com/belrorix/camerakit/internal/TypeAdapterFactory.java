package com.belrorix.camerakit.internal;

// Makes an adapter for the types it supports; null for any other type.
public interface TypeAdapterFactory {
    TypeAdapter create(Gson gson, TypeToken typeToken);
}
