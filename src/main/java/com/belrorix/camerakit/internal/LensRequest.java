package com.belrorix.camerakit.internal;

public abstract class LensRequest implements LensResult {
}
