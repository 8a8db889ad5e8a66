package com.belrorix.camerakit.internal;

// Records each (lens id, elapsed milliseconds) in the owner's repository.
public final class SwipeTimerConsumer implements Consumer2 {
    public final SwipeTimerUseCase owner;

    public SwipeTimerConsumer(SwipeTimerUseCase owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        Pair2 pair = (Pair2) value;
        owner.repository.record((String) pair.first, (Long) pair.second);
    }
}
