package com.belrorix.camerakit.internal;

// The carousel's place on screen, paired with the channel it is reported on.
public final class CarouselEventHandler implements Function {
    public final EventChannel eventSource;

    public CarouselEventHandler(EventChannel eventSource) {
        this.eventSource = eventSource;
    }

    @Override
    public Object apply(Object value) {
        return Observable2.just(new Pair2(eventSource, value));
    }
}
