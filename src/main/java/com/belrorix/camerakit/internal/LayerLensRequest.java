/*
 * Wraps an ApplyRequest with the layer kind it goes in, and takes the request's id as its own; two
 * wrappers are equal only when both the request and the kind are equal.
 */
package com.belrorix.camerakit.internal;

// A lens applied as a layer of kind [layer].
public final class LayerLensRequest extends LayerRequest {
    public final ApplyRequest request;
    public final LayerKind layer;

    public LayerLensRequest(ApplyRequest request, LayerKind layer) {
        // Reads request.id before anything is stored, so a null request fails here.
        super(request.id);
        this.request = request;
        this.layer = layer;
    }

    @Override
    public ApplyRequest getRequest() {
        return request;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayerLensRequest && request.equals(((LayerLensRequest) other).request)
                && layer.equals(((LayerLensRequest) other).layer);
    }

    @Override
    public int hashCode() {
        // Combines both parts that equals compares, so equal wrappers always have equal hashes.
        return request.hashCode() * 31 + layer.hashCode();
    }

    @Override
    public String toString() {
        return "Layer(request=" + request + ", layer=" + layer + ")";
    }
}
