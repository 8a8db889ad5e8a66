package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletablesTest {
    private static final class Recorder implements Subscriber {
        final List<Object> signals = new ArrayList<>();

        @Override
        public void onSubscribe(Subscription subscription) {}

        @Override
        public void onNext(Object value) {
            signals.add(value);
        }

        @Override
        public void onError(Throwable error) {
            signals.add(error.getMessage());
        }

        @Override
        public void onComplete() {
            signals.add("done");
        }
    }

    @Test
    public void onlyTheFirstConsumerTakesTheValueOffTheQueue() {
        LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        DefaultConsumable consumable = new DefaultConsumable("frame", queue);
        queue.add(consumable);
        ConsumableObservable first = consumable.consume("a");
        assertTrue(queue.contains(consumable));
        Recorder recorder = new Recorder();
        first.subscribe(recorder);
        assertFalse(queue.contains(consumable));
        queue.add(consumable);
        consumable.consume("b").subscribe(recorder);
        assertTrue(queue.contains(consumable));
        assertEquals(Arrays.asList("a", "b"), consumable.consumerTags);
        assertEquals(Arrays.asList("done", "done"), recorder.signals);
    }

    @Test
    public void guardCompletesAfterAllWorkAndFailsOnTheFirstError() {
        List<CompletionEmitter> pending = new ArrayList<>();
        Function work = value -> ObservableFactory.create(pending::add);
        Recorder recorder = new Recorder();
        new ObservableGuard(Observables.EMPTY, work).subscribe(recorder);
        assertEquals(Arrays.asList("done"), recorder.signals);

        Recorder waiting = new Recorder();
        Observable2 two = new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onNext(1);
                observer.onNext(2);
                observer.onComplete();
            }
        };
        new ObservableGuard(two, work).subscribe(waiting);
        assertEquals(2, pending.size());
        pending.get(0).complete();
        assertTrue(waiting.signals.isEmpty());
        pending.get(1).complete();
        assertEquals(Arrays.asList("done"), waiting.signals);

        Recorder scalar = new Recorder();
        new ObservableGuard(Observable2.just(1), value -> ObservableFactory.create(emitter -> {
            throw new IllegalStateException("failed " + value);
        })).subscribe(scalar);
        assertEquals(Arrays.asList("failed 1"), scalar.signals);
    }
}
