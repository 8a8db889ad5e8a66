package com.belrorix.camerakit.internal;

/** Where a single-value task delivers its value or its error. */
public interface SingleValueEmitter {
}
