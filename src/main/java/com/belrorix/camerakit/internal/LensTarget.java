package com.belrorix.camerakit.internal;

/** The lens an operation is aimed at. */
public final class LensTarget {
    public final MessageResource id;

    public LensTarget(MessageResource id) {
        this.id = id;
    }
}
