/*
 * Turns a time in microseconds into the position a media source searches for.
 */
package com.belrorix.camerakit.internal;

public interface SourceFactory {
    long toTarget(long timeUs);
}
