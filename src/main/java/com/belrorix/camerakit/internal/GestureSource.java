package com.belrorix.camerakit.internal;

// A lens core component: the gestures lenses receive.
public interface GestureSource {
}
