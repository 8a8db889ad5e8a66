package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.profiling.Profiler;

// The session's profiler while profiling is on: works on scheduler, released with the session.
public final class ProfilerImpl implements Profiler {
    public final Profiler.Configuration configuration;
    public final Disposer disposeOnClose;
    public final Scheduler scheduler;

    public ProfilerImpl(Profiler.Configuration configuration, Disposer disposeOnClose, Scheduler scheduler) {
        this.configuration = configuration;
        this.disposeOnClose = disposeOnClose;
        this.scheduler = scheduler;
    }
}
