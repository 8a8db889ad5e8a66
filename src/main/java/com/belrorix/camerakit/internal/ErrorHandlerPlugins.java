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

    // The mapper's value for the item; if it throws or gives null, the upstream is disposed, the
    // observer gets the error and null comes back.
    public static Object applyOrFail(Function mapper, Object item, String nullMessage, Disposable upstream,
            UpstreamObserver observer) {
        try {
            return java.util.Objects.requireNonNull(mapper.apply(item), nullMessage);
        } catch (Throwable th) {
            throwIfFatal(th);
            upstream.dispose();
            observer.onError(th);
            return null;
        }
    }
}
