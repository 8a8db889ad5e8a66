/*
 * Maps a lifecycle event stream to a merged stream: each LifecycleStartEvent is flat-mapped
 * through a LifecycleSessionMapper that also receives the full lifecycle stream, the scheduler and
 * the event router.
 */
package com.belrorix.camerakit.internal;

public final class LifecycleObservableMapper implements Function {

    public final Scheduler sessionStore;
    public final EventRouter eventRouter;

    public LifecycleObservableMapper(Scheduler sessionStore, EventRouter eventRouter) {
        this.sessionStore = sessionStore;
        this.eventRouter = eventRouter;
    }

    @Override
    public final Object apply(Object input) {
        Observable2 lifecycle = (Observable2) input;
        Checks.checkNotNullParameter(lifecycle, "lifecycle");

        // ofType keeps only LifecycleStartEvent items and drops every other lifecycle event at
        // this point.
        Observable2 traverser = lifecycle.ofType(LifecycleStartEvent.class);

        // A concurrency of Integer.MAX_VALUE merges the inner streams of all start events without
        // limit, so an earlier session stream is not cancelled when a new start arrives.
        return traverser.flatMap(
                new LifecycleSessionMapper(sessionStore, lifecycle, eventRouter),
                Integer.MAX_VALUE, FlatMapDefaults.DEFAULT);
    }

}
