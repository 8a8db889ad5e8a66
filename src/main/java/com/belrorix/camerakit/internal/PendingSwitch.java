package com.belrorix.camerakit.internal;

// A switch of the switcher to the transport, waiting for the transport to be ready.
public final class PendingSwitch {
    public final TransportSwitcher switcher;
    public final Transport transport;

    public PendingSwitch(TransportSwitcher switcher, Transport transport) {
        this.switcher = switcher;
        this.transport = transport;
    }
}
