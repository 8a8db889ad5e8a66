/*
 * Holds one untyped scheduler object, fixed at construction.
 */
package com.belrorix.camerakit.internal;

public final class TimerSource {
    public final Object scheduler;

    public TimerSource(Object scheduler) {
        this.scheduler = scheduler;
    }
}
