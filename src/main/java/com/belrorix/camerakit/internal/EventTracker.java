package com.belrorix.camerakit.internal;

// A lens core component: tracks the events of the core's lenses.
public interface EventTracker {
}
