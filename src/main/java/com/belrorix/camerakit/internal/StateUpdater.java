package com.belrorix.camerakit.internal;

// Guards a state with a flag that one caller at a time may hold.
public abstract class StateUpdater {
    public abstract boolean tryAcquire(GuardedState state);

    public abstract void release(GuardedState state);
}
