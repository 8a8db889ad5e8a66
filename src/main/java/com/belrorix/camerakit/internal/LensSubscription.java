package com.belrorix.camerakit.internal;

// A lens core component: the lens subscriptions of the core.
public interface LensSubscription {
}
