package com.belrorix.camerakit.internal;

// Releases the FeedbackSink of a lens core when the core is disposed.
public final class FeedbackSinkDisposer extends ComponentDisposer {
}
