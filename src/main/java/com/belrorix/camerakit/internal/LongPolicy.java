package com.belrorix.camerakit.internal;

// How long values are written; DEFAULT writes them as numbers.
public enum LongPolicy {
    DEFAULT
}
