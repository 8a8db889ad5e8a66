package com.belrorix.camerakit.internal;

// The close button hides the carousel.
public final class CloseEventMapper implements Function {
    public CloseEventMapper(CarouselUseCase useCase) {
    }

    @Override
    public Object apply(Object value) {
        return new DeactivateLens("CarouselCloseButtonClicked");
    }
}
