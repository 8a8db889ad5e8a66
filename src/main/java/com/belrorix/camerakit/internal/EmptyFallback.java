package com.belrorix.camerakit.internal;

// Answers a failed lens fetch with no lenses.
public enum EmptyFallback implements Function {
    INSTANCE;

    @Override
    public Object apply(Object error) {
        return EmptyListHolder.INSTANCE;
    }
}
