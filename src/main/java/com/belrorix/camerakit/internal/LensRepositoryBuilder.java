package com.belrorix.camerakit.internal;

// The carousel's lens repository: the main repository, its lenses passed through the mapper.
public final class LensRepositoryBuilder {
    public final LensDataSource repository;
    public final Function mapper;

    public LensRepositoryBuilder(LensDataSource repository, Function mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }
}
