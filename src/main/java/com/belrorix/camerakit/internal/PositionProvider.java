/*
 * Tells the current byte position, and the position to read from for a time.
 */
package com.belrorix.camerakit.internal;

public interface PositionProvider {
    long getPosition();

    long getPositionAt(long positionUs);
}
