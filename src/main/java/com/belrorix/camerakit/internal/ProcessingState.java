package com.belrorix.camerakit.internal;

// The mutable state of one processing lens core while it processes frames.
public final class ProcessingState {
}
