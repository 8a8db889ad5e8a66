package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class Observable2OperatorsTest {
    private static Observable2 of(Object... values) {
        return Observable2.create(emitter -> {
            for (Object value : values) {
                emitter.onNext(value);
            }
            emitter.onComplete();
        });
    }

    @Test
    public void replayRefCountSharesOneSubscriptionAndReplaysToLateObservers() {
        AtomicInteger subscriptions = new AtomicInteger();
        List<CreateEmitter> emitters = new ArrayList<>();
        Observable2 shared = Observable2.create(emitter -> {
            subscriptions.incrementAndGet();
            emitters.add(emitter);
            emitter.onNext("core");
        }).replay().refCount();
        RecordingObserver first = new RecordingObserver();
        RecordingObserver second = new RecordingObserver();
        shared.subscribe(first);
        shared.subscribe(second);
        assertEquals(1, subscriptions.get());
        assertEquals(Arrays.asList("core"), second.values);
        first.upstream.dispose();
        second.upstream.dispose();
        assertTrue(emitters.get(0).isDisposed());
        shared.subscribe(new RecordingObserver());
        assertEquals(2, subscriptions.get());
    }

    @Test
    public void seedsAndEmptySources() {
        RecordingObserver seeded = new RecordingObserver();
        of(true).startWithItem(false).subscribe(seeded);
        assertEquals(Arrays.asList(false, true), seeded.values);

        RecordingObserver fallback = new RecordingObserver();
        of().switchIfEmpty(Observable2.just("none")).subscribe(fallback);
        assertEquals(Arrays.asList("none"), fallback.values);
        RecordingObserver kept = new RecordingObserver();
        of("view").switchIfEmpty(Observable2.just("none")).subscribe(kept);
        assertEquals(Arrays.asList("view"), kept.values);
        assertEquals(1, kept.completions);
    }
}
