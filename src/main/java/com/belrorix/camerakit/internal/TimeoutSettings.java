/*
 * Holds one untyped scheduling value, fixed at construction.
 */
package com.belrorix.camerakit.internal;

public final class TimeoutSettings {
    public final Object scheduling;

    public TimeoutSettings(Object scheduling) {
        this.scheduling = scheduling;
    }
}
