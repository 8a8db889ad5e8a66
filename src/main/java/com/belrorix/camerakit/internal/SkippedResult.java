package com.belrorix.camerakit.internal;

// The payload of a result item that was skipped.
public final class SkippedResult {
}
