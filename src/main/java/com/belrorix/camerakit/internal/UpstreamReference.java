package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Holds the upstream disposable of a subscription.
public final class UpstreamReference extends AtomicReference {}
