/*
 * Runnable that completes a pending transport switch. It first clears the switcher's scheduled
 * task. If the switcher still has an active transport, it closes that transport through the
 * pending transport's manager. Otherwise, if the pending transport is still the one the switcher
 * expects next, it makes that transport current, clears the next slot, starts the state machine
 * and dispatches a READY state event.
 */
package com.belrorix.camerakit.internal;

public final class TransportSwitchTask implements Runnable {
    public final PendingSwitch pending;

    public TransportSwitchTask(PendingSwitch pendingSwitch) {
        pending = pendingSwitch;
    }

    @Override
    public final void run() {
        PendingSwitch pending = this.pending;
        TransportSwitcher switcher = pending.switcher;
        // Cleared first, so the switcher shows no scheduled task whichever branch runs below.
        switcher.scheduled = null;
        if (switcher.activeTransport != null) {
            // With an active transport present, currentTransport must be null or checkState fails;
            // the active transport is then closed and no other state changes.
            Preconditions.checkState("Unexpected non-null activeTransport", switcher.currentTransport == null);
            PendingSwitch pendingSwitch = this.pending;
            pendingSwitch.transport.getTransportManager().close(pendingSwitch.switcher.activeTransport);
            return;
        }
        Transport nextTransport = switcher.nextTransport;
        Transport pendingTransport = pending.transport;
        // Identity comparison: if a different transport has become next since this task was
        // scheduled, the switch does nothing.
        if (nextTransport == pendingTransport) {
            switcher.currentTransport = pendingTransport;
            TransportSwitcher switcher2 = this.pending.switcher;
            switcher2.nextTransport = null;
            ConnectionState state = ConnectionState.READY;
            switcher2.stateMachine.start();
            switcher2.dispatch(ConnectionStateEvent.of(state));
        }
    }
}
