package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

// The lenses carousel component; nothing in this build reads back the parts it is made with.
public final class CarouselComponent {
    public CarouselComponent(CarouselSessionBuilder sessionBuilder, Observable2 activeSignal,
            LensDownloadStatusProvider downloadStatusProvider, LensIdMapper lensIdMapper, Observable2 viewStub,
            LensesComponent.Carousel.Configuration configuration) {
    }
}
