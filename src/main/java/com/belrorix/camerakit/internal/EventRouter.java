package com.belrorix.camerakit.internal;

// The events a session routes while its lifecycle is started.
public interface EventRouter {
    Observable2 events();
}
