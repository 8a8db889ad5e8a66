/*
 * Reports whether the lens core manager is actively tracking a face, and times each check for any
 * registered DurationObserver listeners. apply and applyRequest both delegate to
 * checkFaceTracking, which answers FALSE once the host is released. applyAsync defers work through
 * DeferredSubscription unless the host is released, in which case it yields false at once.
 * observeReady builds a stream from the observer list and switch-maps it through TimeoutMapper,
 * with a timer on the host's scheduler.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.TrackingRequirement;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class FaceTrackingObservable implements LayerTransformer {

    public final ComponentHost kernel;
    /**
     * Copy-on-write, so observers can be added or removed while a check is iterating over them.
     */
    public final CopyOnWriteArrayList<DurationObserver> observers;
    public final Clock clock;
    public final Scheduler scheduler;

    public FaceTrackingObservable(ComponentHost kernel) {
        this.kernel = kernel;
        this.observers = new CopyOnWriteArrayList<>();
        this.clock = kernel.clock;
        this.scheduler = kernel.scheduler;
    }

    @Override
    public final ValueStream applyAsync(Object onSubscribe, Action onStarted, Consumer3 onFinished) {
        Checks.checkNotNullParameter(onStarted, "onStarted");
        Checks.checkNotNullParameter(onFinished, "onFinished");
        if (this.kernel.released) {
            return SingleTasks.just(false);
        }

        return SingleTasks.create(new DeferredSubscription(this.kernel, onStarted, this, onSubscribe, onFinished));
    }

    @Override
    public final Object apply(Object input) {
        return checkFaceTracking(input);
    }

    @Override
    public final Object applyRequest(TransformInput request) {
        return checkFaceTracking(request);
    }

    public final Object checkFaceTracking(Object it) {
        ComponentHost kernel = this.kernel;
        Boolean result = Boolean.FALSE;
        boolean isNotTraceSubscription = !this.observers.isEmpty();

        // The clock is read only when at least one observer will receive the duration; otherwise
        // the start time stays 0 and is not used.
        long timestampMs = isNotTraceSubscription ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;

        boolean disposed = kernel.released;
        LensManager coreProvider = kernel.lensManager;
        Boolean tracking;
        if (!disposed) {
            ManagerState handle = (ManagerState) coreProvider.stateHolder.getValue();
            // The core manager may only be used from the thread that owns it
            if (handle.threadId != Thread.currentThread().getId()) {
                // A thread mismatch throws IllegalStateException, carrying both thread ids, before
                // attach or the tracking query runs.
                throw new IllegalStateException(StringBuilderUtil.appendLongAndChar(ThreadMessages.append(new StringBuilder("Called on a thread with id ["),
                        "] while expecting id ["), handle.threadId, ']'));
            }
            LSCoreManagerWrapper manager = handle.wrapper;
            LensManager.attach(coreProvider, manager);
            tracking = manager.isActiveTracking(TrackingRequirement.Face);
        } else {
            tracking = null;
        }

        // A null tracking value, which is the case when the host is released, leaves the FALSE
        // default in place.
        if (tracking != null) {
            result = tracking;
        }

        if (isNotTraceSubscription) {
            // Example: a check that starts at 1000 ms and ends at 1004 ms sends 4 to every
            // observer.
            long durationMs = this.clock.now(TimeUnit.MILLISECONDS) - timestampMs;
            for (DurationObserver observer : this.observers) {
                observer.onDuration(durationMs);
            }
        }

        return result;
    }

    @Override
    public final String toString() {
        return "" + Boolean.FALSE
                + ", trace: false" + ']';
    }

    @Override
    public final Observable2 observeReady(long interval, TimeUnit timeUnit) {
        Checks.checkNotNullParameter(timeUnit, "timeUnit");
        return Observable2.create(new DelayedSubscribe(this.observers)).switchMap(new TimeoutMapper(interval, timeUnit, new TimerSource(this.scheduler)));
    }
}
