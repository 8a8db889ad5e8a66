package com.belrorix.camerakit.internal;

/** A lens core event about the lens [id]. */
public abstract class LensIdEvent {
    public final MessageResource id;

    protected LensIdEvent(MessageResource id) {
        this.id = id;
    }
}
