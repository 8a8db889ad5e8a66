/*
 * Base of the seekable things that know how long their media lasts, in microseconds.
 */
package com.belrorix.camerakit.internal;

public abstract class DurationBase {
    public final long durationUs;

    protected DurationBase(long durationUs) {
        this.durationUs = durationUs;
    }
}
