package com.belrorix.camerakit.internal;

import java.util.List;

// Several errors that happened together; the first is the cause, all are suppressed.
public final class CompositeFailure extends RuntimeException {
    public final List<Throwable> exceptions;

    public CompositeFailure(List<Throwable> exceptions) {
        super(exceptions.size() + " exceptions occurred.", exceptions.isEmpty() ? null : exceptions.get(0));
        this.exceptions = exceptions;
        for (Throwable exception : exceptions) {
            addSuppressed(exception);
        }
    }
}
