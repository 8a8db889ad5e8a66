package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

// Presents the lenses carousel: builds the carousel component from its builder, with the camera
// use case, the window position it publishes and the download priority consumer.
public final class CarouselPresenter implements ComponentBuilder {
    public final Action cameraUseCase;
    public final CarouselComponentBuilder builder;
    public final CarouselWindowPosition windowPosition;
    public final Consumer downloadPriorityConsumer;

    public CarouselPresenter(Action cameraUseCase, CarouselComponentBuilder builder, CarouselWindowPosition windowPosition,
            Consumer downloadPriorityConsumer) {
        this.cameraUseCase = cameraUseCase;
        this.builder = builder;
        this.windowPosition = windowPosition;
        this.downloadPriorityConsumer = downloadPriorityConsumer;
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
