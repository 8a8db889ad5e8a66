package com.belrorix.camerakit.internal;

// Builds a carousel session over the lenses component and the carousel repository.
public final class CarouselSessionBuilder {
    public final DefaultLensesComponent component;
    public final LensRepositoryBuilder repositoryBuilder;

    public CarouselSessionBuilder(DefaultLensesComponent component, LensRepositoryBuilder repositoryBuilder) {
        this.component = component;
        this.repositoryBuilder = repositoryBuilder;
    }
}
