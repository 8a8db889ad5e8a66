package com.belrorix.camerakit.internal;

// The carousel is active while the camera is and the lens core has emitted a state.
public enum CarouselFilter implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        Pair2 states = (Pair2) value;
        return (Boolean) states.first && states.second != LensCoreStart.INSTANCE;
    }
}
