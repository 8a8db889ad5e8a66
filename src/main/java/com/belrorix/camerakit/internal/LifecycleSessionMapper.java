package com.belrorix.camerakit.internal;

// From a start of the lifecycle: the router's events, subscribed on the session's scheduler, until
// the lifecycle moves on from the start.
public final class LifecycleSessionMapper implements Function {
    public final Scheduler sessionStore;
    public final Observable2 lifecycle;
    public final EventRouter eventRouter;

    public LifecycleSessionMapper(Scheduler sessionStore, Observable2 lifecycle, EventRouter eventRouter) {
        this.sessionStore = sessionStore;
        this.lifecycle = lifecycle;
        this.eventRouter = eventRouter;
    }

    @Override
    public Object apply(Object start) {
        return eventRouter.events()
                .subscribeOn(sessionStore.intervalScheduler)
                .takeUntil(lifecycle.filter(event -> !(event instanceof LifecycleStartEvent)));
    }
}
