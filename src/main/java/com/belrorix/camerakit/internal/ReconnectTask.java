/*
 * Runnable that clears the subchannel's pending reconnect task, logs the transition, moves the
 * subchannel to CONNECTING and then starts a new transport.
 */
package com.belrorix.camerakit.internal;

// Runs once the reconnect backoff has elapsed.
public final class ReconnectTask implements Runnable {
    public final ManagedSubchannel subchannel;

    public ReconnectTask(ManagedSubchannel subchannel) {
        this.subchannel = subchannel;
    }

    @Override
    public final void run() {
        ManagedSubchannel managedSubchannel = this.subchannel;
        // Cleared first so the subchannel no longer holds this task as pending once it has fired.
        managedSubchannel.reconnectTask = null;
        managedSubchannel.channelLogger.log(LogLevel.INFO, "CONNECTING after backoff");
        ManagedSubchannel managedSubchannel2 = this.subchannel;
        Object obj = ConnectionState.CONNECTING;
        // The state change is preceded by syncContext.checkInContext(), so run is expected to
        // execute within that context.
        managedSubchannel2.syncContext.checkInContext();
        managedSubchannel2.moveToState(ChannelStateInfo.forState((ConnectionState) obj));
        ManagedSubchannel.startTransport(this.subchannel);
    }
}
