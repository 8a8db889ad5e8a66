package com.belrorix.camerakit.internal;

// A lens as the trackers working for it see it: the session it runs in.
public interface LensContext {
    Session session();

    interface Session {
        // The session's LensesComponent.Processor events.
        Observable2 events();
    }
}
