package com.belrorix.camerakit.internal;

// The outer side of an operator that runs one inner source at a time.
public abstract class ParentObserver {
    public volatile boolean active;

    public abstract void drain();

    public abstract void dispose();
}
