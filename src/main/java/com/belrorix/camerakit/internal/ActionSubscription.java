package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

// Runs the action when first disposed.
public final class ActionSubscription implements Disposable {
    private final Action action;
    private final AtomicBoolean disposed = new AtomicBoolean();

    public ActionSubscription(Action action) {
        Checks.checkNotNullParameter(action, "action");
        this.action = action;
    }

    @Override
    public void dispose() {
        if (disposed.compareAndSet(false, true)) {
            action.invoke();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
