package com.belrorix.camerakit.internal;

// The headers sent with a call.
public final class Metadata {
}
