package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/*
 * Disposal through an AtomicReference field: DISPOSED marks the field as disposed for good, so
 * anything set afterwards is disposed at once.
 */
public enum DisposableHelper2 implements Disposable {
    DISPOSED;

    public static boolean isDisposed(Disposable disposable) {
        return disposable == DISPOSED;
    }

    // Stores the new one and disposes the old; false (and the new one disposed) once disposed.
    public static boolean set(AtomicReference field, Disposable disposable) {
        return store(field, disposable, true);
    }

    // Stores the new one without disposing the old.
    public static boolean replace(AtomicReference field, Disposable disposable) {
        return store(field, disposable, false);
    }

    private static boolean store(AtomicReference field, Disposable disposable, boolean disposeOld) {
        for (;;) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, disposable)) {
                if (disposeOld && current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
    }

    // Sets the field only if it is empty; a second set is disposed and reported.
    public static boolean setOnce(AtomicReference field, Disposable disposable) {
        Checks.checkNotNullParameter(disposable, "d");
        if (!field.compareAndSet(null, disposable)) {
            disposable.dispose();
            if (field.get() != DISPOSED) {
                reportDisposableSet();
            }
            return false;
        }
        return true;
    }

    public static boolean dispose(AtomicReference field) {
        return terminate(field, () -> {});
    }

    // Marks the field disposed for good and, if it was not yet, runs signal and then disposes what it held.
    public static boolean terminate(AtomicReference field, Runnable signal) {
        Object previous = field.get() == DISPOSED ? DISPOSED : field.getAndSet(DISPOSED);
        if (previous == DISPOSED) {
            return false;
        }
        try {
            signal.run();
        } finally {
            if (previous != null) {
                ((Disposable) previous).dispose();
            }
        }
        return true;
    }

    // True when next may become the upstream: current must still be empty.
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            reportDisposableSet();
            return false;
        }
        return true;
    }

    private static void reportDisposableSet() {
        RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
    }

    @Override
    public void dispose() {}

    @Override
    public boolean isDisposed() {
        return true;
    }
}
