package com.belrorix.camerakit.internal;

// A mutable boolean shared between a connection and the frame tasks it posts.
public final class BooleanHolder {
    public boolean value;
}
