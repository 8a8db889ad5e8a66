/*
 * Adapter that delays picking a real TypeAdapter until its first read or write. On first use it
 * walks the factory list gson.e in order, passes over every factory up to and including the
 * skipPast marker, and caches in delegate the first non-null adapter a later factory creates for
 * the type. Later calls reuse delegate, and read and write share it, so whichever runs first
 * resolves it. The two skip flags bypass all of this for their direction.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class LazyTypeAdapter extends TypeAdapter {
    public final TypeAdapterFactory skipPast;
    public final boolean skipDeserialize;
    public final boolean skipSerialize;
    public final Gson gson;
    public final TypeToken type;
    public TypeAdapter delegate;

    public LazyTypeAdapter(TypeAdapterFactory skipPastFactory, boolean skipDeserialize, boolean skipSerialize, Gson gson, TypeToken typeToken) {
        this.skipPast = skipPastFactory;
        this.skipDeserialize = skipDeserialize;
        this.skipSerialize = skipSerialize;
        this.gson = gson;
        this.type = typeToken;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        if (this.skipDeserialize) {
            // Deserialization is skipped: the value is skipped and null returned without ever
            // resolving a delegate.
            jsonReader.skipValue();
            return null;
        }
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter == null) {
            // Uses the first factory after skipPast that yields an adapter for the type.
            Gson gson = this.gson;
            Object skipPast = this.skipPast;
            TypeToken type = this.type;
            // If skipPast is not in the list, gson.d becomes the marker; e.g. with factories [A,
            // d, B, C] and skipPast absent, the search starts at B.
            if (!gson.e.contains(skipPast)) {
                skipPast = gson.d;
            }
            Iterator iterator = gson.e.iterator();
            boolean skipPastFound = false;
            while (true) {
                if (!iterator.hasNext()) {
                    // Reached when no factory after the marker yields an adapter, or the marker
                    // itself is absent; the message says serialize even on this read path.
                    throw new IllegalArgumentException("GSON cannot serialize " + type);
                }
                TypeAdapterFactory factory = (TypeAdapterFactory) iterator.next();
                if (!skipPastFound) {
                    if (factory == skipPast) {
                        skipPastFound = true;
                    }
                    // continue runs after the flag is set too, so the marker factory itself is
                    // never asked.
                    continue;
                }
                typeAdapter = factory.create(gson, type);
                if (typeAdapter != null) {
                    this.delegate = typeAdapter;
                    break;
                }
            }
        }
        return typeAdapter.read(jsonReader);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) {
        if (this.skipSerialize) {
            // Serialization is skipped: a null is written and the value is ignored.
            jsonWriter.nullValue();
            return;
        }
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter == null) {
            // Uses the first factory after skipPast that yields an adapter for the type.
            Gson gson = this.gson;
            Object skipPast = this.skipPast;
            TypeToken type = this.type;
            // Same marker substitution as in read.
            if (!gson.e.contains(skipPast)) {
                skipPast = gson.d;
            }
            Iterator iterator = gson.e.iterator();
            boolean skipPastFound = false;
            while (true) {
                if (!iterator.hasNext()) {
                    throw new IllegalArgumentException("GSON cannot serialize " + type);
                }
                TypeAdapterFactory factory = (TypeAdapterFactory) iterator.next();
                if (!skipPastFound) {
                    if (factory == skipPast) {
                        skipPastFound = true;
                    }
                    continue;
                }
                typeAdapter = factory.create(gson, type);
                if (typeAdapter != null) {
                    this.delegate = typeAdapter;
                    break;
                }
            }
        }
        typeAdapter.write(jsonWriter, value);
    }
}
