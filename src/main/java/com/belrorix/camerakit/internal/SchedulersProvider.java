package com.belrorix.camerakit.internal;

// The schedulers a use case observes on, by their use.
public final class SchedulersProvider {
    public final QualifiedSchedulers qualifiedSchedulers;

    public SchedulersProvider(QualifiedSchedulers qualifiedSchedulers) {
        this.qualifiedSchedulers = qualifiedSchedulers;
    }
}
