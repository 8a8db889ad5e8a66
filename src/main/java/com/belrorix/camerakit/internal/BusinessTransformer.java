/*
 * The stored form of a business event: the encoded batch it was turned into.
 */
package com.belrorix.camerakit.internal;

public final class BusinessTransformer implements Function {
    public static final BusinessTransformer INSTANCE = new BusinessTransformer();

    private BusinessTransformer() {}

    @Override
    public Object apply(Object value) {
        return ((BusinessEventWrapper) value).batch.toByteArray();
    }
}
