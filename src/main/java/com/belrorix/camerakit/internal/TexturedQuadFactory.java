package com.belrorix.camerakit.internal;

// Makes the textured quads a render pass draws, shared by every pass the image processor builds.
public final class TexturedQuadFactory {
}
