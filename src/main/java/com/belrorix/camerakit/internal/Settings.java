package com.belrorix.camerakit.internal;

// HTTP/2 connection settings, passed through the frame writers to the wire.
public final class Settings {
}
