package com.belrorix.camerakit.internal;

// Pairs the latest camera lifecycle state with the latest lens core state.
public enum CarouselOutput implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        Object[] values = (Object[]) value;
        return new Pair2(values[0], values[1]);
    }
}
