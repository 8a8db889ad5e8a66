package com.belrorix.camerakit.internal;

// The input a provider stage is built for.
public interface StageInput {
}
