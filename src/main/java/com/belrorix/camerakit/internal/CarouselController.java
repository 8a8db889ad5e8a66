package com.belrorix.camerakit.internal;

// The carousel's inputs as one stream: the states it is asked into and what the user does on it.
public final class CarouselController {
    private final EventRelay commands = new EventRelay();
    public final Lazy2 lensStates = new Lazy(() -> new HiddenStream(this.commands));

    public Consumer2 inputs() {
        return this.commands::accept;
    }
}
