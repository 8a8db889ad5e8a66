package com.belrorix.camerakit.internal;

// The scope a reduced state lives in: the stream it is reduced from.
public enum StateScope {
    INSTANCE
}
