/*
 * Tests that SwipeTimerUseCase records, for each sample, its lens id with the time since the
 * latest SwipeStart, read from a fake clock, and records nothing after the handle from start() is
 * disposed. EventRelays stand in for the swipe and sample feeds and are wrapped as Single by of().
 * The TestScheduler drives the use case's schedulers, and sample() runs the work that is due now
 * after each emission.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import org.junit.Test;

public class SwipeTimerUseCaseTest {
    private final TestScheduler scheduler = new TestScheduler();
    private final EventRelay swipes = new EventRelay();
    private final EventRelay samples = new EventRelay();
    private final AtomicLong clock = new AtomicLong();
    private final List<String> records = new ArrayList<>();

    /**
     * Each subscription subscribes the observer straight to the relay.
     */
    private static Single of(EventRelay relay) {
        return new Single() {
            @Override
            public void subscribeActual(Observer observer) {
                relay.subscribe(observer);
            }
        };
    }

    /**
     * Sets the clock before the sample is emitted; advanceTimeBy(0) runs tasks due now, so posted
     * work finishes before the call returns.
     */
    private void sample(long at, String lensId) {
        clock.set(at);
        samples.accept(new SwipeSample(lensId));
        scheduler.advanceTimeBy(0, TimeUnit.MILLISECONDS);
    }

    @Test
    public void recordsTheTimeSinceTheLatestSwipeUntilStopped() {
        // The clock converts its stored milliseconds into whatever unit the caller asks for.
        SwipeTimerUseCase useCase = new SwipeTimerUseCase(of(swipes), (lensId, elapsed) -> records.add(lensId + "=" + elapsed),
                of(samples), of(new EventRelay()), unit -> unit.convert(clock.get(), TimeUnit.MILLISECONDS),
                new DefaultQualifiedSchedulers(scheduler), of(new EventRelay()), null);
        Disposable running = useCase.start();

        // No swipe has started yet, so this sample is not recorded.
        sample(500, "before");
        swipes.accept(new SwipeStart(1000));
        sample(1250, "a");
        swipes.accept(new SwipeStart(2000));
        sample(2100, "b");
        // a is 1250 - 1000 = 250 after the first swipe, and b is 2100 - 2000 = 100 after the
        // second.
        assertEquals(List.of("a=250", "b=100"), records);

        running.dispose();
        sample(2200, "after");
        scheduler.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        swipes.accept(new SwipeStart(3000));
        sample(3050, "stopped");
        assertEquals(List.of("a=250", "b=100"), records);
    }
}
