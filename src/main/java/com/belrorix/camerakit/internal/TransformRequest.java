package com.belrorix.camerakit.internal;

// Asks the lens core's transform stage to apply transform to the output of slot; pooled in TransformPools.
public final class TransformRequest {
    public int slot;
    public float[] transform;
    public boolean enabled;
}
