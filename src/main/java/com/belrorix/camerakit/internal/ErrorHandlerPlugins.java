package com.belrorix.camerakit.internal;

public final class ErrorHandlerPlugins {
    private ErrorHandlerPlugins() {}

    // Errors no observer should handle are rethrown at once.
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        } else if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
