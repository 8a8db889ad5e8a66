package com.belrorix.camerakit.internal;

// A channel to the remote services, which calls are made on.
public interface ServiceChannel {
}
