/*
 * Covers DefaultConsumable, which leaves its queue when the first consumer subscribes;
 * ObservableGuard, which runs a completable piece of work for each upstream item, completes only
 * once upstream and every piece of work have finished, and fails on the first error; and the
 * release of finished work by the guard and by two kinds of scheduler worker. The last test reads
 * private lists by reflection, Disposer's resources field and the serial worker's tasks field, to
 * count what is still held.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletablesTest {
    @Test
    public void onlyTheFirstConsumerTakesTheValueOffTheQueue() {
        LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        DefaultConsumable consumable = new DefaultConsumable("frame", queue);
        queue.add(consumable);
        // consume alone leaves the consumable queued; removal happens on subscribe.
        ConsumableObservable first = consumable.consume("a");
        assertTrue(queue.contains(consumable));
        RecordingObserver recorder = new RecordingObserver();
        first.subscribe(recorder);
        assertFalse(queue.contains(consumable));
        queue.add(consumable);
        // The second consumer leaves the re-added consumable queued, yet its tag is recorded and
        // it still completes, giving two completions.
        consumable.consume("b").subscribe(recorder);
        assertTrue(queue.contains(consumable));
        assertEquals(Arrays.asList("a", "b"), consumable.consumerTags);
        assertEquals(2, recorder.completions);
    }

    @Test
    public void guardCompletesAfterAllWorkAndFailsOnTheFirstError() {
        List<CompletionEmitter> pending = new ArrayList<>();
        // Each piece of work keeps its emitter in pending, so the test decides when it finishes.
        Function work = value -> ObservableFactory.create(pending::add);
        RecordingObserver recorder = new RecordingObserver();
        // An empty upstream starts no work and completes at once.
        new ObservableGuard(Observables.EMPTY, work).subscribe(recorder);
        assertEquals(1, recorder.completions);

        RecordingObserver waiting = new RecordingObserver();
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
        // Upstream has completed and one piece of work is done, but the guard still waits for the
        // second.
        assertTrue(waiting.completions == 0 && waiting.errors.isEmpty());
        pending.get(1).complete();
        assertEquals(1, waiting.completions);

        RecordingObserver scalar = new RecordingObserver();
        // Work that throws while subscribing reaches the observer as an error naming the item.
        new ObservableGuard(Observable2.just(1), value -> ObservableFactory.create(emitter -> {
            throw new IllegalStateException("failed " + value);
        })).subscribe(scalar);
        assertEquals("failed 1", scalar.errors.get(0).getMessage());
    }

    @Test
    public void finishedWorkIsLetGoByTheGuardAndTheSchedulerWorkers() throws Exception {
        // A guard over a source that goes on keeps no handle of work that has completed.
        List<CompletionEmitter> pending = new ArrayList<>();
        RecordingObserver guarded = new RecordingObserver();
        new ObservableGuard(new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onNext(1);
                observer.onNext(2);
            }
        }, value -> ObservableFactory.create(pending::add)).subscribe(guarded);
        pending.get(0).complete();
        pending.get(1).complete();
        // Upstream never completed, yet the Disposer in the guard's inner field holds nothing once
        // both pieces of work are done.
        assertEquals(0, held(((ObserverTask) guarded.subscription).inner));

        // Each kind of scheduler worker lets go of a task once it has run.
        SchedulerWorker serial = new SerialScheduler(Executors.newSingleThreadScheduledExecutor()).createWorker();
        Field serialTasks = serial.getClass().getDeclaredField("tasks");
        serialTasks.setAccessible(true);
        SchedulerSupplier.ExecutorWorker single = (SchedulerSupplier.ExecutorWorker) new DefaultSchedulerSupplier().createWorker();
        for (int i = 0; i < 3; i++) {
            serial.schedule(() -> {});
            single.schedule(() -> {}, 1, TimeUnit.MILLISECONDS);
        }
        // Workers run tasks on executor threads, so the test polls every 10 ms until both lists
        // are empty or two seconds pass.
        long deadline = System.currentTimeMillis() + 2000;
        while ((held((Disposer) serialTasks.get(serial)) > 0 || held(single.tasks) > 0) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals(0, held((Disposer) serialTasks.get(serial)));
        assertEquals(0, held(single.tasks));
        single.dispose();
    }

    /**
     * Returns how many disposables the Disposer's private resources list still holds.
     */
    private static int held(Disposer disposer) throws Exception {
        Field resources = Disposer.class.getDeclaredField("resources");
        resources.setAccessible(true);
        return ((List<?>) resources.get(disposer)).size();
    }
}
