package com.belrorix.camerakit.internal;

// Tells where the system UI elements sit over the camera view.
public interface SystemUiElementsPositionProvider {
}
