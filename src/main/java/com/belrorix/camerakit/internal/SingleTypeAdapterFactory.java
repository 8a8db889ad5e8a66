package com.belrorix.camerakit.internal;

// Hands out one adapter for values declared as Number.
public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;

    public SingleTypeAdapterFactory(TypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        return typeToken.rawType == Number.class ? adapter : null;
    }
}
