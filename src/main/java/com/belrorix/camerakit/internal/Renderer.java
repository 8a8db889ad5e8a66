package com.belrorix.camerakit.internal;

// A GL renderer whose GL objects are freed by close, on the thread whose context is current.
public interface Renderer {
    void close();
}
