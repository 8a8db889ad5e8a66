package com.belrorix.camerakit.internal;

// How the lens core tracks faces and surfaces.
public interface TrackingConfiguration {
}
