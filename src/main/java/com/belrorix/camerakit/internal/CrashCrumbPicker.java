package com.belrorix.camerakit.internal;

// Picks the crumbs a possible native crash left.
public interface CrashCrumbPicker {
}
