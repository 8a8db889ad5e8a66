package com.belrorix.camerakit.internal;

// A resource to resolve, how, and the flag the resolver is given with it.
public final class ResolveRequest {
    public final ResourceDescriptor descriptor;
    public final ResolveMode mode;
    public final boolean flag;

    public ResolveRequest(ResourceDescriptor descriptor, ResolveMode mode, boolean flag) {
        this.descriptor = descriptor;
        this.mode = mode;
        this.flag = flag;
    }
}
