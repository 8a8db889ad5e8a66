package com.belrorix.camerakit.internal;

// The client's session with the lenses service: the id its metric events are sent under.
public final class ClientSession {
    public final String id;

    public ClientSession(String id) {
        this.id = id;
    }
}
