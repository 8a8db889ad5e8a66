package com.belrorix.camerakit.internal;

// Opens and closes transports.
public interface TransportManager {
    void close(Transport transport);
}
