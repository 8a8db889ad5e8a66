/*
 * Gathers a throwable through TerminationHelper in an AtomicReference and later turns the stored
 * state into one terminal signal. Each tryTerminate method swaps in TerminationHelper.TERMINATED
 * with getAndSet, so only the caller that sees the value from before the swap acts on it. Later
 * callers read the marker and send nothing. A stored null means no error was recorded and becomes
 * onComplete; any other throwable becomes onError.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicErrorHolder extends AtomicReference {
    /**
     * Returns true when TerminationHelper accepts the throwable. A rejected one goes to
     * RxJavaPlugins.onError so it is not dropped silently, and false is returned.
     */
    public final boolean tryAddThrowable(Throwable th) {
        if (TerminationHelper.addThrowable(this, th)) {
            return true;
        }
        RxJavaPlugins.onError(th);
        return false;
    }

    public final void tryTerminateAndReport() {
        Terminated terminated = TerminationHelper.TERMINATED;
        Throwable th = (Throwable) get();
        Terminated terminated2 = TerminationHelper.TERMINATED;
        // Swap in the terminal marker unless another caller already did.
        if (th != terminated2) {
            th = (Throwable) getAndSet(terminated2);
        }
        // A null or marker value means there is nothing to report; only a real stored error
        // reaches the global handler.
        if (th != null && th != terminated2) {
            RxJavaPlugins.onError(th);
        }
    }

    public final void tryTerminateCompletable(CompletableObserver completableObserver) {
        Terminated terminated = TerminationHelper.TERMINATED;
        Throwable th = (Throwable) get();
        Terminated terminated2 = TerminationHelper.TERMINATED;
        if (th != terminated2) {
            th = (Throwable) getAndSet(terminated2);
        }
        if (th == null) {
            completableObserver.onComplete();
        } else if (th != terminated2) {
            completableObserver.onError(th);
        }
    }

    public final void tryTerminateObserver(Observer terminalObserver) {
        Terminated terminated = TerminationHelper.TERMINATED;
        Throwable th = (Throwable) get();
        Terminated terminated2 = TerminationHelper.TERMINATED;
        if (th != terminated2) {
            th = (Throwable) getAndSet(terminated2);
        }
        if (th == null) {
            terminalObserver.onComplete();
        } else if (th != terminated2) {
            terminalObserver.onError(th);
        }
    }

    public final void tryTerminateSubscriber(Subscriber downstreamSubscriber) {
        Terminated terminated = TerminationHelper.TERMINATED;
        Throwable th = (Throwable) get();
        Terminated terminated2 = TerminationHelper.TERMINATED;
        if (th != terminated2) {
            th = (Throwable) getAndSet(terminated2);
        }
        if (th == null) {
            downstreamSubscriber.onComplete();
        } else if (th != terminated2) {
            downstreamSubscriber.onError(th);
        }
    }
}
