/*
 * Converts each item to bytes: the factory's builder factory makes a builder from the item, which
 * is built into a RequestMessage and serialized with toBytes. Null items are rejected.
 */
package com.belrorix.camerakit.internal;

public final class RequestMapper implements Function {

    public final RequestFactory factory;

    public RequestMapper(RequestFactory factory) {
        this.factory = factory;
    }

    @Override
    public final Object apply(Object it) {
        Checks.checkNotNullParameter(it, "it");
        return ((MessageBuilder) factory.builderFactory.invoke(it)).build().toByteArray();
    }
}
