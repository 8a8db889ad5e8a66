package com.belrorix.camerakit.internal;

// What the server said about a failed call.
public final class ErrorDetails {
}
