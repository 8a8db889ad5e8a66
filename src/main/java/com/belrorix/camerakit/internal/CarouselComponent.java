package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

// The lenses carousel component: its session builder, active signal, lens download status, lens
// names, view stub stream and configuration.
public final class CarouselComponent {
    public final CarouselSessionBuilder sessionBuilder;
    public final Observable2 activeSignal;
    public final LensDownloadStatusProvider downloadStatusProvider;
    public final LensIdMapper lensIdMapper;
    public final Observable2 viewStub;
    public final LensesComponent.Carousel.Configuration configuration;

    public CarouselComponent(CarouselSessionBuilder sessionBuilder, Observable2 activeSignal,
            LensDownloadStatusProvider downloadStatusProvider, LensIdMapper lensIdMapper, Observable2 viewStub,
            LensesComponent.Carousel.Configuration configuration) {
        this.sessionBuilder = sessionBuilder;
        this.activeSignal = activeSignal;
        this.downloadStatusProvider = downloadStatusProvider;
        this.lensIdMapper = lensIdMapper;
        this.viewStub = viewStub;
        this.configuration = configuration;
    }
}
