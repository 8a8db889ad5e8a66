package com.belrorix.camerakit.internal;

// A lens processing core built over a ComponentHost, as DefaultLensCore and LensCoreModule supply them.
public interface ProcessingCore {
}
