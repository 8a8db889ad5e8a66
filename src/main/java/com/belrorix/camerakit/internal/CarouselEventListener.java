package com.belrorix.camerakit.internal;

// Told of every event of the carousel view.
public interface CarouselEventListener {
    void onEvent(Object event);
}
