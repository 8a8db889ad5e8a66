package com.belrorix.camerakit.internal;

// Thrown when a value matches none of the branches of an exhaustive switch.
public final class NoWhenBranchException extends RuntimeException {
    public NoWhenBranchException() {}
}
