package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Holds the disposable of a running subscription.
public final class SubscriptionHolder extends AtomicReference {
}
