package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.belrorix.camerakit.LocationProcessor;
import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LensStreamsTest {

    @Test
    public void locationStreamFollowsTheRequirementUntilTheLensStops() {
        List<Consumer<Location>> listeners = new ArrayList<>();
        List<Long> requestedMillis = new ArrayList<>();
        LocationProcessor.Input input = (requirements, onLocation) -> {
            requestedMillis.add(requirements.getTimeUnit().toMillis(requirements.getInterval()));
            listeners.add(onLocation);
            return () -> listeners.remove(onLocation);
        };
        EventRelay sessionEvents = new EventRelay();
        LensContext lens = () -> () -> new RelayObservable(sessionEvents);
        LocationSubscriber subscriber = new LocationSubscriber(input);

        assertSame(EmptyMaybe.EMPTY, subscriber.apply(new Pair(lens, new TrackingRequirement() {})));

        RecordingObserver observer = new RecordingObserver();
        ((Observable2) subscriber.apply(new Pair(lens, new LocationTrackingRequirement(1000L)))).subscribe(observer);
        assertEquals(List.of(1000L), requestedMillis);
        // A fix sooner than the interval after the last one passed is dropped.
        for (long time : new long[] {0L, 400L, 1000L}) {
            Location fix = new Location("test");
            fix.setTime(time);
            listeners.get(0).accept(fix);
        }
        assertEquals(2, observer.values.size());
        Pair last = (Pair) observer.values.get(1);
        assertSame(lens, last.first);
        assertEquals(1000L, ((Location) last.second).getTime());

        // Another event leaves the stream running; the processor going idle ends it and the input.
        sessionEvents.accept(new Object());
        assertEquals(1, listeners.size());
        sessionEvents.accept(LensesComponent.Processor.Event.Idle.INSTANCE);
        assertEquals(1, observer.completions);
        assertTrue(listeners.isEmpty());
    }
}
