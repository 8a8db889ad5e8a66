package com.belrorix.camerakit.internal;

// A lens repository made by the initializer when it is first queried.
public final class LazyLensRepository implements LensDataSource {
    public final TaskScheduler scheduler;
    private final Lazy repository;

    public LazyLensRepository(TaskScheduler scheduler, Action initializer) {
        this.scheduler = scheduler;
        this.repository = new Lazy(initializer);
    }

    @Override
    public Object query(QueryCriteria queryCriteria) {
        return ((LensDataSource) repository.getValue()).query(queryCriteria);
    }
}
