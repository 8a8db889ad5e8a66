package com.belrorix.camerakit.internal;

// A queue an operator can pull values from directly instead of being pushed them.
public interface FusedQueue {
    Object poll();

    void clear();
}
