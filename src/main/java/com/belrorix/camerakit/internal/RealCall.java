package com.belrorix.camerakit.internal;

// One HTTP call, as its callback is told of it.
public final class RealCall {
}
