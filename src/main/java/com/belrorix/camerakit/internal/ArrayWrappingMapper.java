/*
 * Adapts a single value to an array-based combiner by wrapping it in a one-element array.
 */
package com.belrorix.camerakit.internal;

public final class ArrayWrappingMapper implements Function {
    public final ArrayMapper mapper;

    public ArrayWrappingMapper(ArrayMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        return mapper.combiner.apply(new Object[]{value});
    }
}
