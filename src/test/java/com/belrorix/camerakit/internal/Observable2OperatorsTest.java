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
    public void switchMapDropsTheInnerStreamOfAnEarlierValue() {
        List<CreateEmitter> inners = new ArrayList<>();
        List<CreateEmitter> outer = new ArrayList<>();
        RecordingObserver observer = new RecordingObserver();
        Observable2.create(outer::add)
                .switchMap(value -> Observable2.create(inners::add))
                .subscribe(observer);
        outer.get(0).onNext("a");
        inners.get(0).onNext(1);
        outer.get(0).onNext("b");
        inners.get(0).onNext(2);
        inners.get(1).onNext(3);
        assertEquals(Arrays.asList(1, 3), observer.values);
        assertTrue(inners.get(0).isDisposed());
        outer.get(0).onComplete();
        assertEquals(0, observer.completions);
        inners.get(1).onComplete();
        assertEquals(1, observer.completions);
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
    public void seedsRepeatsAndEmptySources() {
        RecordingObserver distinct = new RecordingObserver();
        of(false, true, true, false).startWithItem(false).distinctUntilChanged().subscribe(distinct);
        assertEquals(Arrays.asList(false, true, false), distinct.values);

        RecordingObserver fallback = new RecordingObserver();
        of().switchIfEmpty(Observable2.just("none")).subscribe(fallback);
        assertEquals(Arrays.asList("none"), fallback.values);
        RecordingObserver kept = new RecordingObserver();
        of("view").switchIfEmpty(Observable2.just("none")).subscribe(kept);
        assertEquals(Arrays.asList("view"), kept.values);
        assertEquals(1, kept.completions);
    }
}
