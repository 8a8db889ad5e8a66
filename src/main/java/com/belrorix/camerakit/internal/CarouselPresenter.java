package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

// Presents the lenses carousel: builds the carousel component from its builder.
public final class CarouselPresenter implements ComponentBuilder {
    public final CarouselComponentBuilder builder;

    public CarouselPresenter(Action cameraUseCase, CarouselComponentBuilder builder, CarouselWindowPosition windowPosition,
            Consumer downloadPriorityConsumer) {
        this.builder = builder;
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
