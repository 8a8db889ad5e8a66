package com.belrorix.camerakit.internal;

// Releases the LensSubscription of a lens core when the core is disposed.
public final class LensSubscriptionDisposer extends ComponentDisposer {
}
