package com.belrorix.camerakit.internal;

// Describes a resource to resolve.
public interface ResourceDescriptor {
}
