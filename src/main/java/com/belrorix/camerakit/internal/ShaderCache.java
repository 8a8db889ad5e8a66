package com.belrorix.camerakit.internal;

// The shaders a render pass draws with, shared by every pass the image processor builds.
public final class ShaderCache {
}
