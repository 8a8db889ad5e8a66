package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Holds one disposable, set through DisposableHelper2.
public final class DisposableSlot extends AtomicReference {}
