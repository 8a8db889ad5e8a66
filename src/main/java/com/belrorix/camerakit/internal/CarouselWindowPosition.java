package com.belrorix.camerakit.internal;

// Publishes the carousel window position.
public final class CarouselWindowPosition {
    public final EventSubject subject;

    public CarouselWindowPosition(EventSubject subject) {
        this.subject = subject;
    }
}
