/*
 * A composite of disposables. add collects them, remove takes one out and disposes it, and dispose
 * empties the list under the monitor and then disposes each entry outside it. The volatile flag
 * lets add skip the lock once disposal is done, and the list is set to null at that point, so any
 * access after that must check disposed first.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

/*
 * Holds disposables and disposes them all at once; anything added after that is disposed at
 * once.
 */
public final class Disposer implements Disposable {
    public volatile boolean disposed;
    private List<Disposable> resources;

    public Disposer(Disposable... disposables) {
        this.resources = new ArrayList<>();
        for (Disposable disposable : disposables) {
            Checks.checkNotNullParameter(disposable, "disposable");
            this.resources.add(disposable);
        }
    }

    public boolean add(Disposable disposable) {
        Checks.checkNotNullParameter(disposable, "disposable");
        // Double-checked: the unlocked read is a fast path and the locked read decides, so nothing
        // gets added after dispose has taken the list.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    this.resources.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    // Removes and disposes it.
    public boolean remove(Disposable disposable) {
        Checks.checkNotNullParameter(disposable, "disposable");
        synchronized (this) {
            // After dispose, remove returns false and does not dispose again. A disposable added
            // twice remains once after a single remove.
            if (this.disposed || !this.resources.remove(disposable)) {
                return false;
            }
        }
        disposable.dispose();
        return true;
    }

    @Override
    public void dispose() {
        List<Disposable> list;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            list = this.resources;
            this.resources = null;
        }
        List<Throwable> errors = null;
        // Entries are disposed outside the lock, so other threads are not held up. Callbacks that
        // call remove again find disposed set and return at once.
        for (Disposable disposable : list) {
            try {
                disposable.dispose();
            } catch (Throwable th) {
                ErrorHandlerPlugins.throwIfFatal(th);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(th);
            }
        }
        if (errors != null) {
            // No failure is lost: with three failures, the first becomes the cause and the other
            // two are added as suppressed, and this is thrown only after every entry has been
            // tried.
            RuntimeException error = new RuntimeException(errors.get(0));
            for (int i = 1; i < errors.size(); i++) {
                error.addSuppressed(errors.get(i));
            }
            throw error;
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
