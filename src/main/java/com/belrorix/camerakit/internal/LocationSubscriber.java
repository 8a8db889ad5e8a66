/*
 * Turns a pair of lens context and tracking requirement into a stream of location updates for that
 * lens. Only a LocationTrackingRequirement produces a stream. That stream subscribes to the
 * LocationProcessor.Input at the requirement's interval, passes fixes through TrackingOperator and
 * LensLocationMapper, and ends when the lens session emits an event that StopEventFilter accepts.
 * Any other requirement gets the shared empty source.
 */
package com.belrorix.camerakit.internal;

import android.location.Location;

import com.belrorix.camerakit.LocationProcessor;

import java.util.concurrent.TimeUnit;

public final class LocationSubscriber implements Function {
    public final LocationProcessor.Input input;

    public LocationSubscriber(LocationProcessor.Input input) {
        this.input = input;
    }

    @Override
    public final Object apply(Object obj) {
        return locationStream((Pair) obj);
    }

    public final Observable2 locationStream(Pair pair) {
        Checks.checkNotNullParameter(pair, "<destruct>");
        LensContext lens = (LensContext) pair.first;
        TrackingRequirement requirement = (TrackingRequirement) pair.second;
        if (requirement instanceof LocationTrackingRequirement) {
            LocationProcessor.Input input = this.input;
            // Nothing subscribes to the location input until the returned observable is itself
            // subscribed.
            return Observable2.create((OnSubscribe) emitter -> {
                        subscribe(input, requirement, emitter);
                    }
            )
                    .applyOperator(new TrackingOperator(requirement))
                    .map(new LensLocationMapper(lens))
                    .takeUntil(lens.session().events()
                            .filter(StopEventFilter.INSTANCE)
            );
        }
        return EmptyMaybe.EMPTY;
    }

    public static final void subscribe(LocationProcessor.Input input, TrackingRequirement requirement, CreateEmitter emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        // The requirement's interval is passed with TimeUnit.MILLISECONDS.
        Disposable subscription = Closeables.toDisposable(input
                .subscribeTo(new LocationProcessor.Input.TrackingRequirements(((LocationTrackingRequirement) requirement).interval, TimeUnit.MILLISECONDS),
                        location -> onLocation(emitter, location)));
        // The input subscription is stored on the emitter, whose disposed state onLocation checks
        // before each emission.
        DisposableHelper2.set((CreateEmitter) emitter, subscription);
    }

    public static final void onLocation(CreateEmitter emitter, Location location) {
        CreateEmitter createEmitter = (CreateEmitter) emitter;
        // Fixes that arrive after the emitter is disposed are dropped.
        if (!DisposableHelper2.isDisposed((Disposable) createEmitter.get())) {
            createEmitter.onNext(location);
        }
    }
}
