package com.belrorix.camerakit.internal;

// The carousel session's builder over the lenses component and the carousel repository; nothing in
// this build reads them back.
public final class CarouselSessionBuilder {
    public CarouselSessionBuilder(DefaultLensesComponent component, LensRepositoryBuilder repositoryBuilder) {
    }
}
