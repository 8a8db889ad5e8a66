package com.belrorix.camerakit.internal;

// A change of how the lens carousel appears.
public interface CarouselAppearanceUpdate {
}
