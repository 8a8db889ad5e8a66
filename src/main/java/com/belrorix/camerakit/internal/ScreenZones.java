package com.belrorix.camerakit.internal;

// The screen zones lenses must keep clear.
public final class ScreenZones {
}
