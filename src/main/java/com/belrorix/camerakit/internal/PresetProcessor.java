package com.belrorix.camerakit.internal;

/** Processes the presets of a lens. */
public interface PresetProcessor {
}
