package com.belrorix.camerakit.internal;

// How a service stub makes its calls: BLOCKING returns each answer to the caller.
public enum StubKind {
    BLOCKING
}
