package com.belrorix.camerakit.internal;

// Gives the lens core its Android context.
public interface ContextSource {
}
