/*
 * Reports a fixed position: getPosition always answers -1, and getPositionAt always answers 0
 * whatever time is passed.
 */
package com.belrorix.camerakit.internal;

public final class ZeroPositionProvider extends DurationBase implements PositionProvider {
    public ZeroPositionProvider() {
        super(-9223372036854775807L);
    }

    @Override
    public long getPosition() {
        return -1L;
    }

    @Override
    public long getPositionAt(long positionUs) {
        return 0L;
    }
}
