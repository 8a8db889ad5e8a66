/*
 * JSON type adapter for numbers. Writing passes the Number to the writer. Reading accepts a null,
 * number or string token and lets the NumberPolicy parse the latter two. FACTORY wraps an instance
 * that uses the lazily parsed number policy.
 */
package com.belrorix.camerakit.internal;

public final class LazyNumberTypeAdapter extends TypeAdapter {
    public static final SingleTypeAdapterFactory FACTORY =
            new SingleTypeAdapterFactory(new LazyNumberTypeAdapter(NumberPolicy.LAZILY_PARSED_NUMBER));

    public final NumberPolicy numberPolicy;

    public LazyNumberTypeAdapter(NumberPolicy numberPolicy) {
        this.numberPolicy = numberPolicy;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        jsonWriter.value((Number) obj);
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        JsonTokenType tokenType = jsonReader.peek();
        switch (tokenType) {
            case NULL:
                jsonReader.nextNull();
                return null;
            case NUMBER:
            case STRING:
                return this.numberPolicy.readNumber(jsonReader);
            default:
                // Any other token type is rejected, with the token named in the message.
                throw new LensParseException("Expecting number, got: " + tokenType);
        }
    }
}
