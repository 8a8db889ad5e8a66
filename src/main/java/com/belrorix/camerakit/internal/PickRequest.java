package com.belrorix.camerakit.internal;

// What a picker knows about the call it picks for.
public interface PickRequest {
}
