/*
 * Pairs each swipe sample with the milliseconds since the swipe began, read from the owner's clock
 * at mapping time; a start of 1000 and a clock of 1250 give 250.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class ElapsedTimeMapper implements Function {
    public final SwipeTimerUseCase owner;
    public final SwipeStart startInfo;

    public ElapsedTimeMapper(SwipeStart startInfo, SwipeTimerUseCase swipeTimerUseCase) {
        this.owner = swipeTimerUseCase;
        this.startInfo = startInfo;
    }

    @Override
    public final Object apply(Object it) {
        final SwipeSample obj = (SwipeSample) it;
        Checks.checkNotNullParameter(obj, "it");
        Long elapsed = owner.clockReader.now(TimeUnit.MILLISECONDS) - this.startInfo.startTimeMillis;
        return new Pair2(obj, elapsed);
    }
}
