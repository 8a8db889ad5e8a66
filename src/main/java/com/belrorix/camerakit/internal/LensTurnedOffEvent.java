package com.belrorix.camerakit.internal;

/** The lens [id] was turned off. */
public final class LensTurnedOffEvent extends LensIdEvent {
    public LensTurnedOffEvent(MessageResource id) {
        super(id);
    }
}
