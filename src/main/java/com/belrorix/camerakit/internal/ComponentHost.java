/*
 * Runs work against the lens core on the core's own thread: each posted task receives the
 * LSCoreManagerWrapper when the executor runs it. Once the host is disposed, released is set,
 * tasks not yet run are skipped and nothing more is posted; tasks posted with postAndAddToDispose
 * are also removed from the queue. A host made from a ComponentGraph builds its components (the
 * wrapper among them) from the graph on first use, with itself as their lens core; disposing it
 * also releases the built components that have a disposer, then runs releaseDisposables.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.FramePipeline;
import com.dalmenix.sdk.LSCoreManagerWrapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ComponentHost implements Disposable {
    /** Times the work the cores run here, for their duration observers. */
    public final Clock clock;
    /** The session's scheduler, for cores that wait or poll; none from the two-argument constructor. */
    public Scheduler scheduler;
    /** The core manager as the cores use it: bound to the thread that first uses it. */
    public final LensManager lensManager;

    public final LSCoreManagerWrapper wrapper;
    public final Executor executor;
    public final Disposer disposables = new Disposer();
    public final Disposer releaseDisposables = new Disposer();
    public volatile boolean released;
    /** The core's frame pipeline; its stages are used on the GL thread. */
    public final FramePipeline pipeline;
    /** The capabilities the core asks the camera input for, as lists of their names. */
    public final EventRelay capabilities = new EventRelay();
    private final ComponentGraph graph;
    private final Map<Class<?>, Object> components = new LinkedHashMap<>();

    public ComponentHost(LSCoreManagerWrapper wrapper, Executor executor, Scheduler scheduler) {
        this(wrapper, executor);
        Checks.checkNotNullParameter(scheduler, "scheduler");
        this.scheduler = scheduler;
    }

    public ComponentHost(LSCoreManagerWrapper wrapper, Executor executor) {
        Checks.checkNotNullParameter(wrapper, "wrapper");
        Checks.checkNotNullParameter(executor, "executor");
        this.clock = Clock.DEFAULT;
        this.lensManager = new LensManager(wrapper);
        this.wrapper = wrapper;
        this.executor = executor;
        this.pipeline = wrapper.getFramePipeline();
        this.graph = null;
    }

    /**
     * Builds the wrapper from the graph at once; tasks run on the wrapper's render thread. The
     * clock, error handler and schedulers are the ones the graph's factories were given; the host
     * times its cores' work by the clock and gives them the serial scheduler.
     */
    public ComponentHost(ComponentGraph graph, Clock timeSource, NativeExceptionHandler nativeExceptionHandler,
            QualifiedSchedulers qualifiedSchedulers, boolean installGlOnExecutor) {
        Checks.checkNotNullParameter(graph, "graph");
        this.graph = graph;
        this.wrapper = (LSCoreManagerWrapper) component(LSCoreManagerWrapper.class);
        this.executor = wrapper::post;
        this.pipeline = wrapper.getFramePipeline();
        this.lensManager = new LensManager(wrapper);
        this.clock = timeSource;
        this.scheduler = new Scheduler(((DefaultQualifiedSchedulers) qualifiedSchedulers).serialScheduler);
    }

    /** The component of this type, built by the graph's factory with this host on first use. */
    public final synchronized Object component(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            Consumer3 factory = graph == null ? null : graph.factories.get(type);
            if (factory == null) {
                throw new IllegalArgumentException("No factory for " + type.getName());
            }
            component = factory.invoke(this);
            components.put(type, component);
        }
        return component;
    }

    public final TextInputProcessor getTextInputProcessor() {
        return (TextInputProcessor) component(TextInputProcessor.class);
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

    /**
     * Posts task as one of the host's disposables: disposing the host, or the handle returned,
     * before it runs drops it.
     */
    public final Disposable postAndAddToDispose(Consumer3 task) {
        Checks.checkNotNullParameter(task, "task");
        Disposer pending = new Disposer();
        if (released || !disposables.add(pending)) {
            return DisposableHelper2.DISPOSED;
        }
        executor.execute(() -> {
            if (disposables.remove(pending)) {
                task.invoke(wrapper);
            }
        });
        return new ActionDisposable(() -> disposables.remove(pending));
    }

    @Override
    public final void dispose() {
        released = true;
        disposables.dispose();
        if (graph != null) {
            synchronized (this) {
                for (Map.Entry<Class<?>, Object> built : components.entrySet()) {
                    Action disposer = graph.disposers.get(built.getKey());
                    if (disposer != null) {
                        ((Consumer3) disposer.invoke()).invoke(built.getValue());
                    }
                }
            }
        }
        releaseDisposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return released;
    }
}
