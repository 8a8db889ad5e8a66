package com.belrorix.camerakit.internal;

// Receives what the server sends back on a call.
public interface ClientCallListener {
}
