package com.belrorix.camerakit.internal;

// Options of one call, such as its deadline.
public final class CallOptions {
}
