package com.belrorix.camerakit.internal;

// Maps a swipe start to the lenses reached in it, each with the time since the start, until the
// timer completes.
public final class SwipeTimerSwitchMapper implements Function {
    public final SwipeTimerUseCase owner;
    public final EventRelay completion;

    public SwipeTimerSwitchMapper(SwipeTimerUseCase owner, EventRelay completion) {
        this.owner = owner;
        this.completion = completion;
    }

    @Override
    public Object apply(Object value) {
        SwipeStart start = (SwipeStart) value;
        return owner.timerSource.takeUntil(completion).map(new ElapsedTimeMapper(start, owner));
    }
}
