package com.belrorix.camerakit.internal;

// The native lens core a CoreComponent supplies.
public interface LensCoreHolder {
}
