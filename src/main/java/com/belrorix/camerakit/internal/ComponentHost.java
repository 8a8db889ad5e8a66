/*
 * Runs work against the lens core on the core's own thread: each posted task receives the
 * LSCoreManagerWrapper when the executor runs it. Once the host is disposed, released is set,
 * tasks not yet run are skipped and nothing more is posted; tasks posted with postAndAddToDispose
 * are also removed from the queue.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

import java.util.concurrent.Executor;

public final class ComponentHost implements Disposable {
    /** Times the work the cores run here, for their duration observers. */
    public final Clock clock = Clock.DEFAULT;
    /** The session's scheduler, for cores that wait or poll; given by the three-argument constructor. */
    public Scheduler scheduler;
    /** The core manager as the cores use it: bound to the thread that first uses it. */
    public final LensManager lensManager;

    public final LSCoreManagerWrapper wrapper;
    public final Executor executor;
    public final Disposer disposables = new Disposer();
    public volatile boolean released;

    public ComponentHost(LSCoreManagerWrapper wrapper, Executor executor, Scheduler scheduler) {
        this(wrapper, executor);
        Checks.checkNotNullParameter(scheduler, "scheduler");
        this.scheduler = scheduler;
    }

    public ComponentHost(LSCoreManagerWrapper wrapper, Executor executor) {
        Checks.checkNotNullParameter(wrapper, "wrapper");
        Checks.checkNotNullParameter(executor, "executor");
        this.lensManager = new LensManager(wrapper);
        this.wrapper = wrapper;
        this.executor = executor;
    }

    public final void post(Consumer3 task) {
        Checks.checkNotNullParameter(task, "task");
        if (released) {
            return;
        }
        executor.execute(() -> {
            if (!released) {
                task.invoke(wrapper);
            }
        });
    }

    /** Posts task as one of the host's disposables: disposing the host before it runs drops it. */
    public final void postAndAddToDispose(Consumer3 task) {
        Checks.checkNotNullParameter(task, "task");
        Disposer pending = new Disposer();
        if (released || !disposables.add(pending)) {
            return;
        }
        executor.execute(() -> {
            if (disposables.remove(pending)) {
                task.invoke(wrapper);
            }
        });
    }

    @Override
    public final void dispose() {
        released = true;
        disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return released;
    }
}
