package com.belrorix.camerakit.internal;

// Releases the EventTracker of a lens core when the core is disposed.
public final class EventTrackerFactory extends ComponentDisposer {
}
