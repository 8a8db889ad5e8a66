package com.belrorix.camerakit.internal;

// A source that offers its own form as a stream.
public interface StreamConvertible {
    Observable2 toStream();
}
