/*
 * Suspends lens updates on the native lens manager for a request and reports how long the call
 * took to any registered duration observers. apply and applyRequest both go through
 * dispatchUpdate. dispatchUpdate must run on the thread recorded in the manager state and skips
 * the native call once the host is released. applyAsync wraps the same work in a single task.
 * observeReady builds a stream from the listener list and switches it through a timed scheduling
 * step.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class LensUpdateDispatcher implements LayerTransformer {
    public final ComponentHost core;
    /**
     * Duration observers; copy-on-write, so iterating in dispatchUpdate is not disturbed by adds
     * or removes happening at the same time.
     */
    public final CopyOnWriteArrayList listeners;
    public final Clock clock;
    public final Scheduler scheduler;

    public LensUpdateDispatcher(ComponentHost componentHost) {
        core = componentHost;
        listeners = new CopyOnWriteArrayList<>();
        // The clock and scheduler are taken from the host once, at construction.
        clock = componentHost.clock;
        scheduler = componentHost.scheduler;
    }

    @Override
    public final Object apply(Object object) {
        return dispatchUpdate(object);
    }

    public final Object dispatchUpdate(Object listener) {
        ComponentHost lensCore = core;
        Unit2 unit = Unit2.INSTANCE;
        // The clock is read only if listeners existed at the start; a listener added during the
        // call is not told about this call's duration.
        boolean empty = listeners.isEmpty();
        long startTime = !empty ? clock.now(TimeUnit.MILLISECONDS) : 0L;
        boolean released = lensCore.released;
        LensManager lensManager = lensCore.lensManager;
        Unit2 result;
        if (!released) {
            ManagerState value = (ManagerState) lensManager.stateHolder.getValue();
            // Calling from any thread other than the one recorded in the manager state throws
            // IllegalStateException, with both thread ids in the message.
            if (value.threadId != Thread.currentThread().getId()) {
                throw new IllegalStateException(StringBuilderUtil.appendLongAndChar(
                        ThreadMessages.append(new StringBuilder("Called on a thread with id ["), "] while expecting id ["), value.threadId, ']'));
            }
            LSCoreManagerWrapper wrapper = value.wrapper;
            LensManager.attach(lensManager, wrapper);
            // The request is cast to MessageResource and its value is passed on; any other request
            // type throws ClassCastException.
            wrapper.suspendLensUpdates(((MessageResource) listener).value);
            result = unit;
        } else {
            result = null;
        }
        // The method returns Unit2.INSTANCE whether or not the host was released; result only
        // records whether the native call ran.
        if (result != null) {
            unit = result;
        }
        if (!empty) {
            // Elapsed milliseconds, e.g. start 1000 and end 1012 give 12, reported to each
            // observer in list order.
            long elapsed = clock.now(TimeUnit.MILLISECONDS) - startTime;
            Iterator iterator = listeners.iterator();
            Checks.checkNotNullExpressionValue(iterator, "iterator(...)");
            while (iterator.hasNext()) {
                ((DurationObserver) iterator.next()).onDuration(elapsed);
            }
        }
        return unit;
    }

    @Override
    public final String toString() {
        return "" + Unit2.INSTANCE + ", trace: true]";
    }

    @Override
    public final Object applyRequest(TransformInput update) {
        return dispatchUpdate(update);
    }

    @Override
    public final ValueStream applyAsync(Object archiver, Action onStarted, Consumer3 onFinished) {
        Checks.checkNotNullParameter(onStarted, "onStarted");
        Checks.checkNotNullParameter(onFinished, "onFinished");
        // With a released host this completes at once with Unit2 and hands onStarted and
        // onFinished to nothing.
        if (core.released) {
            return SingleTasks.just(Unit2.INSTANCE);
        }
        return SingleTasks.create(new DeferredSubscription(core, onStarted, this, archiver, onFinished));
    }

    @Override
    public final Observable2 observeReady(long delay, TimeUnit timeUnit) {
        Checks.checkNotNullParameter(timeUnit, "timeUnit");
        // Only timeUnit is null-checked; delay is passed through unchanged.
        return Observable2.create(new DelayedSubscribe(this.listeners)).switchMap(new TimeoutScheduling(delay, timeUnit, this));
    }
}
