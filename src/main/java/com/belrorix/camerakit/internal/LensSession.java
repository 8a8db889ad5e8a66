package com.belrorix.camerakit.internal;

// One lens session, handed to the per-session factories.
public interface LensSession {
}
