package com.belrorix.camerakit.internal;

// The lens groups the content component knows of.
public interface GroupSource {
}
