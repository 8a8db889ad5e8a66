package com.belrorix.camerakit.internal;

// The component a session's camera configuration is read from.
public interface ConfigComponent {
}
