package com.belrorix.camerakit.internal;

import java.lang.reflect.Type;

/*
 * Wraps the adapter of a declared type. Writing a value whose runtime class is more specific than
 * the declared type uses the runtime class's adapter instead; reading always uses the delegate.
 */
public final class ElementTypeAdapter extends TypeAdapter {
    public final Gson context;
    public final TypeAdapter delegate;
    public final Type type;

    public ElementTypeAdapter(Gson context, TypeAdapter delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public final void write(JsonWriter out, Object value) {
        TypeAdapter adapter = null;
        if (value != null && value.getClass() != TypeToken.rawTypeOf(type)) {
            TypeToken runtimeType = new TypeToken(value.getClass());
            for (Object factory : context.e) {
                adapter = ((TypeAdapterFactory) factory).create(context, runtimeType);
                if (adapter != null) {
                    break;
                }
            }
        }
        (adapter != null ? adapter : delegate).write(out, value);
    }

    @Override
    public final Object read(JsonReader in) {
        return delegate.read(in);
    }
}
