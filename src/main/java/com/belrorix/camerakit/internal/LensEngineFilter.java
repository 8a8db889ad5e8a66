package com.belrorix.camerakit.internal;

// Passes the session extras on to the engine; holds the reporter and remote repository they are reported with.
public final class LensEngineFilter implements Function {
    public final MetricEventReporter reporter;
    public final QualifiedLensRepository remoteApiRepository;

    public LensEngineFilter(MetricEventReporter reporter, QualifiedLensRepository remoteApiRepository) {
        this.reporter = reporter;
        this.remoteApiRepository = remoteApiRepository;
    }

    @Override
    public Object apply(Object extras) {
        return extras;
    }
}
