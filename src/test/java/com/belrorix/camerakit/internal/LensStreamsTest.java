/*
 * Tests two lens streams. The first builds LocationSubscriber over a fake location input that
 * records each requested interval and listener, with a lens context whose session events come from
 * a relay; the test then pushes fixes and session events by hand. The second runs
 * LensUpdateDispatcher over a real core wrapper bound to a single-thread executor, applies a lens
 * asynchronously, checks that the core refuses use from another thread, polls the windowed
 * duration stream, and after the host is disposed shows that updates no longer reach the core.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.belrorix.camerakit.LocationProcessor;
import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;
import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.CoreConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LensStreamsTest {

    @Test
    public void locationStreamFollowsTheRequirementUntilTheLensStops() {
        List<Consumer<Location>> listeners = new ArrayList<>();
        List<Long> requestedMillis = new ArrayList<>();
        // The fake input records the requested interval in milliseconds and the listener, and
        // returns a handle that removes that listener again.
        LocationProcessor.Input input = (requirements, onLocation) -> {
            requestedMillis.add(requirements.getTimeUnit().toMillis(requirements.getInterval()));
            listeners.add(onLocation);
            return () -> listeners.remove(onLocation);
        };
        EventRelay sessionEvents = new EventRelay();
        // The lens context yields a stream of the relay's events, which is what ends the location
        // stream later.
        LensContext lens = () -> () -> new RelayObservable(sessionEvents);
        LocationSubscriber subscriber = new LocationSubscriber(input);

        // A requirement that is not a location requirement gives the shared empty Maybe and asks
        // the input for nothing.
        assertSame(EmptyMaybe.EMPTY, subscriber.apply(new Pair(lens, new TrackingRequirement() {})));

        RecordingObserver observer = new RecordingObserver();
        ((Observable2) subscriber.apply(new Pair(lens, new LocationTrackingRequirement(1000L)))).subscribe(observer);
        // The requirement's interval of 1000 is passed to the input as 1000 ms.
        assertEquals(List.of(1000L), requestedMillis);
        // A fix sooner than the interval after the last one passed is dropped.
        for (long time : new long[] {0L, 400L, 1000L}) {
            Location fix = new Location("test");
            fix.setTime(time);
            listeners.get(0).accept(fix);
        }
        // The fix at 400 ms comes 400 ms after the fix at 0 and is dropped; 1000 ms is exactly one
        // interval after it and passes, leaving two values.
        assertEquals(2, observer.values.size());
        // Each value pairs the lens context with the fix that passed.
        Pair last = (Pair) observer.values.get(1);
        assertSame(lens, last.first);
        assertEquals(1000L, ((Location) last.second).getTime());

        // Another event leaves the stream running; the processor going idle ends it and the input.
        sessionEvents.accept(new Object());
        // The listener is still registered, so the input has not been released.
        assertEquals(1, listeners.size());
        sessionEvents.accept(LensesComponent.Processor.Event.Idle.INSTANCE);
        assertEquals(1, observer.completions);
        // Completion also closed the input handle, which took the listener out.
        assertTrue(listeners.isEmpty());
    }

    @Test
    public void lensUpdatesAreDispatchedOnTheCoreThreadAndTimed() throws Exception {
        LSCoreManagerWrapper core = new LSCoreManagerWrapper(RuntimeEnvironment.getApplication(),
                new CoreConfiguration.CoreConfigurationBuilder(RuntimeEnvironment.getApplication())
                        .setInstrumentationDelegatesFactory(LensesLoggerFactory.INSTANCE).build());
        ScheduledExecutorService coreThread = Executors.newSingleThreadScheduledExecutor();
        // The host owns the core, its thread and a serial scheduler on that same thread, so
        // dispatched work runs there.
        ComponentHost host = new ComponentHost(core, coreThread, new Scheduler(new SerialScheduler(coreThread)));
        LensUpdateDispatcher dispatcher = new LensUpdateDispatcher(host);
        List<Object> batches = new CopyOnWriteArrayList<>();
        // Durations are collected into one list per 20 ms window and appended to batches, which is
        // thread-safe because windows close on another thread.
        Disposable durations = dispatcher.observeReady(20L, TimeUnit.MILLISECONDS)
                .subscribe(batches::add, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);

        List<Object> steps = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        List<Object> results = new ArrayList<>();
        // Either outcome is recorded and releases the latch, so the wait below cannot hang on an
        // error.
        SingleObserver result = new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Object value) {
                results.add(value);
                done.countDown();
            }

            @Override
            public void onError(Throwable error) {
                results.add(error);
                done.countDown();
            }
        };
        // The started action and the applied callback each record a step, so their order can be
        // checked.
        dispatcher.applyAsync(new MessageResource("lens-1"), () -> steps.add("started"), value -> steps.add(value))
                .subscribe(result);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // "started" comes before the applied value, and both arrive before the result.
        assertEquals(List.of("started", Unit2.INSTANCE), steps);
        assertEquals(List.of(Unit2.INSTANCE), results);
        // The core now belongs to its thread: an update from another thread is refused.
        assertThrows(IllegalStateException.class, () -> dispatcher.apply(new MessageResource("lens-1")));
        // The dispatch's duration reaches the subscriber within a few windows.
        for (int i = 0; i < 100 && batches.stream().allMatch(batch -> ((List) batch).isEmpty()); i++) {
            Thread.sleep(20L);
        }
        // Exactly one batch holds one duration, from the single dispatch above.
        assertTrue(batches.stream().anyMatch(batch -> ((List) batch).size() == 1));

        // Once the host is released nothing reaches the core: the task answers at once.
        host.dispose();
        steps.clear();
        RecordingObserver afterRelease = new RecordingObserver();
        dispatcher.applyAsync(new MessageResource("lens-1"), () -> steps.add("started"), value -> steps.add(value))
                .subscribe(afterRelease);
        // The result is checked without waiting, so after release the answer comes synchronously.
        assertEquals(List.of(Unit2.INSTANCE), afterRelease.values);
        // Neither callback ran, so nothing was dispatched.
        assertTrue(steps.isEmpty());
        durations.dispose();
        // shutdownNow stops the core thread so it does not outlive the test.
        coreThread.shutdownNow();
    }
}
