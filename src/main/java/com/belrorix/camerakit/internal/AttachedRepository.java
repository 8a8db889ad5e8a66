package com.belrorix.camerakit.internal;

// A part built for the lenses component that is attached to it when the component starts.
public interface AttachedRepository {
}
