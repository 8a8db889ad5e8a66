package com.belrorix.camerakit.internal;

// Gives the stream of remote API specs lens HTTP requests are checked against.
public interface RemoteApiSpecsProvider {
    Object specs();
}
