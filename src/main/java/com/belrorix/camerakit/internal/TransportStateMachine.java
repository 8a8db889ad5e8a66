package com.belrorix.camerakit.internal;

// Follows the state of the transport in use; started once a transport is ready.
public interface TransportStateMachine {
    void start();
}
