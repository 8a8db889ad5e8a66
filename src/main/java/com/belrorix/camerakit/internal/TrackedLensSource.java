package com.belrorix.camerakit.internal;

// A lens source whose applied lenses are reported.
public interface TrackedLensSource extends LensSource {
}
