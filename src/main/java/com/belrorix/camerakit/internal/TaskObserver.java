package com.belrorix.camerakit.internal;

// Observes a task, holding the disposable of the connection it watches.
public abstract class TaskObserver {
    public final DisposableSlot resourceSlot = new DisposableSlot();
}
