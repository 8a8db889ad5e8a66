/*
 * Provider that, on each get, reads an Observable2 from the ValueHolder, rejects a null one,
 * narrows it to CarouselAppearanceUpdate items with ofType and wraps the result in a new
 * CarouselVisibility.
 */
package com.belrorix.camerakit.internal;

public final class CarouselProvider implements Provider {

    public final ValueHolder appearanceProvider;

    public CarouselProvider(ValueHolder appearanceProvider) {
        this.appearanceProvider = appearanceProvider;
    }

    @Override
    public final Object get() {
        Observable2 carouselAppearance = (Observable2) this.appearanceProvider.value;
        Checks.checkNotNullParameter(
            carouselAppearance,
            "carouselAppearance"
        );
        return new CarouselVisibility(
            carouselAppearance.ofType(
                CarouselAppearanceUpdate.class
            )
        );
    }
}
