package com.belrorix.camerakit.internal;

/** A lens core event about the lens [id]. */
public abstract class LensIdEvent extends AbstractRenderEvent {
    public final MessageResource id;

    protected LensIdEvent(MessageResource id) {
        this.id = id;
    }
}
