package com.belrorix.camerakit.internal;

// A lens core component: the text input lenses ask for.
public interface TextInputProcessor {
}
