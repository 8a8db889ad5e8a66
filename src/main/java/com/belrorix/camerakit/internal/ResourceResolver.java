package com.belrorix.camerakit.internal;

// Resolves the resource a request describes; the stream gives the LocalResource it resolved to.
public interface ResourceResolver {
    Observable2 resolve(ResolveRequest request);
}
