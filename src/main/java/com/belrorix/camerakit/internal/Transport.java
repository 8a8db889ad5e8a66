package com.belrorix.camerakit.internal;

// A connection to the server that calls can run on, and the manager that opens and closes it.
public interface Transport {
    TransportManager getTransportManager();
}
