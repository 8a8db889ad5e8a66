package com.belrorix.camerakit.internal;

/** A record of a remote call, kept for diagnostics. */
public interface DiagnosticsEvent {
    byte[] toByteArray();
}
