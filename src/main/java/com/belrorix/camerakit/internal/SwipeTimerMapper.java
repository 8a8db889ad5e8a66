package com.belrorix.camerakit.internal;

// (sample, elapsed milliseconds) to (lens id, elapsed milliseconds), as the repository keeps them.
public final class SwipeTimerMapper implements Function {
    public final SwipeTimerUseCase owner;

    public SwipeTimerMapper(SwipeTimerUseCase owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object value) {
        Pair2 pair = (Pair2) value;
        return new Pair2(((SwipeSample) pair.first).lensId, pair.second);
    }
}
