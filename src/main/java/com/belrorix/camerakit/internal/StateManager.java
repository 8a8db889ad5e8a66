package com.belrorix.camerakit.internal;

// Holds the channel's state; a channel that was shut down stays so.
public final class StateManager {
    public volatile ConnectionState state = ConnectionState.IDLE;

    public final void gotoState(ConnectionState newState) {
        Preconditions.checkNotNull(newState, "newState");
        if (state != ConnectionState.SHUTDOWN) {
            state = newState;
        }
    }
}
