package com.belrorix.camerakit.internal;

// The stream a call's messages travel on.
public interface ClientStream {
}
