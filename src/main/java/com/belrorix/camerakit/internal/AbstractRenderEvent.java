package com.belrorix.camerakit.internal;

// An event of the lenses a lens core renders.
public abstract class AbstractRenderEvent {
}
