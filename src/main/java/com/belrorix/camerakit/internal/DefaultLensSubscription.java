/*
 * Holds, in final fields set once by its constructor, the motion tracker action, the resource
 * manager, the tracking availability stream, the schedulers and the lens core; it declares no
 * methods. The availability stream is stored as given, with no subscription made to it here.
 */
package com.belrorix.camerakit.internal;

// The lens subscriptions of one lens core; motionTrackerProvider gives the shared motion tracker.
public final class DefaultLensSubscription implements LensSubscription {
    public final Action motionTrackerProvider;
    public final CoreResourceManager coreResourceManager;
    public final Observable2 platformTrackingAvailability;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final ComponentHost lensCore;

    public DefaultLensSubscription(Action motionTrackerProvider, CoreResourceManager coreResourceManager, Observable2 platformTrackingAvailability, QualifiedSchedulers qualifiedSchedulers, ComponentHost lensCore) {
        this.motionTrackerProvider = motionTrackerProvider;
        this.coreResourceManager = coreResourceManager;
        this.platformTrackingAvailability = platformTrackingAvailability;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.lensCore = lensCore;
    }
}
