/*
 * Keeps the action in the atomic reference itself, so clearing the reference is what marks the
 * disposable as disposed.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Runs its action on the first dispose only.
public final class ActionDisposable extends AtomicReference<Action> implements Disposable {
    public ActionDisposable(Action action) {
        super(action);
        Checks.checkNotNullParameter(action, "action");
    }

    @Override
    public void dispose() {
        // getAndSet swaps in null atomically, so if two threads dispose at once only one gets the
        // action and runs it.
        Action action = getAndSet(null);
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
