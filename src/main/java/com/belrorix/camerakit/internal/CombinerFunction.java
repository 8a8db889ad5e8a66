package com.belrorix.camerakit.internal;

// Combines the two latest values with a binary function.
public final class CombinerFunction implements Function {
    public final BinaryFunction combiner;

    public CombinerFunction(BinaryFunction combiner) {
        this.combiner = combiner;
    }

    @Override
    public Object apply(Object value) {
        Object[] values = (Object[]) value;
        return combiner.apply(values[0], values[1]);
    }
}
