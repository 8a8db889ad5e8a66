package com.belrorix.camerakit.internal;

// A request to put a lens on screen: as the lens itself, or as a layer over or under it.
public abstract class LayerRequest {
    public final MessageResource id;

    protected LayerRequest(MessageResource id) {
        this.id = id;
    }

    public abstract ApplyRequest getRequest();
}
