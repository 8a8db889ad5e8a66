package com.belrorix.camerakit.internal;

// A connection state, with the status that caused it when it is a failure.
public final class ChannelStateInfo {
    public final ConnectionState state;
    public final CallStatus status;

    private ChannelStateInfo(ConnectionState state, CallStatus status) {
        this.state = (ConnectionState) Preconditions.checkNotNull(state, "state");
        this.status = status;
    }

    // A state other than a failure.
    public static ChannelStateInfo forState(ConnectionState state) {
        Preconditions.checkState("state is TRANSIENT_FAILURE. Use forError() instead", state != ConnectionState.TRANSIENT_FAILURE);
        return new ChannelStateInfo(state, null);
    }
}
