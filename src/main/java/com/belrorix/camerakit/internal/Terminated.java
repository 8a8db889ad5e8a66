package com.belrorix.camerakit.internal;

// Marks an error holder whose errors have been handed on; it collects no more.
public final class Terminated extends Throwable {
    public Terminated() {
        super("No further exceptions", null, false, false);
    }
}
