package com.belrorix.camerakit.internal;

// A mutable int shared between a connection and the frame tasks it posts.
public final class IntHolder {
    public int value;
}
