package com.belrorix.camerakit.internal;

// From an emitted (core holder, lens core) pair, a stream of the core holder.
public enum LensCoreEventMapper implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        return Observable2.just(((Pair2) value).first);
    }
}
