package com.belrorix.camerakit.internal;

// What a layer transformer is given to apply.
public interface TransformInput {
}
