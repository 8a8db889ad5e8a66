package com.belrorix.camerakit.internal;

// A message from a lens over its bridge, addressed by path.
public final class BridgeMessage {
    public final String path;

    public BridgeMessage(String path) {
        this.path = path;
    }
}
