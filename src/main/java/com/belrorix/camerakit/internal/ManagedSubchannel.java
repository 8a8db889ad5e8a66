package com.belrorix.camerakit.internal;

/*
 * One backend connection of a channel. Its state changes run in its executor's context and are
 * reported to the listener; starting a transport makes a new one from the factory.
 */
public final class ManagedSubchannel {
    public final TaskExecutor syncContext;
    public final ChannelLogger channelLogger;
    public final Provider transportFactory;
    public final StateListener stateListener;
    public Runnable reconnectTask;
    public ClientTransport pendingTransport;
    public ChannelStateInfo state = ChannelStateInfo.forState(ConnectionState.IDLE);

    public ManagedSubchannel(TaskExecutor syncContext, ChannelLogger channelLogger, Provider transportFactory,
            StateListener stateListener) {
        this.syncContext = syncContext;
        this.channelLogger = channelLogger;
        this.transportFactory = transportFactory;
        this.stateListener = stateListener;
    }

    public final void moveToState(ChannelStateInfo newState) {
        syncContext.checkInContext();
        if (state.state != newState.state) {
            state = newState;
            stateListener.onStateChange(newState.state);
        }
    }

    public static void startTransport(ManagedSubchannel subchannel) {
        subchannel.syncContext.checkInContext();
        Preconditions.checkState("Should have no reconnectTask scheduled", subchannel.reconnectTask == null);
        subchannel.pendingTransport = (ClientTransport) subchannel.transportFactory.get();
    }
}
