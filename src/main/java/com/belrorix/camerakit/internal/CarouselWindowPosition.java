package com.belrorix.camerakit.internal;

// The carousel window position's subject; nothing in this build reads it back.
public final class CarouselWindowPosition {
    public CarouselWindowPosition(EventSubject subject) {
    }
}
