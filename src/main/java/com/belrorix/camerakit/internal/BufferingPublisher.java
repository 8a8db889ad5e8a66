/*
 * Holds a schedulers object given at construction, with no behavior.
 */
package com.belrorix.camerakit.internal;

public final class BufferingPublisher {
    public final Object schedulers;

    public BufferingPublisher(Object schedulers) {
        this.schedulers = schedulers;
    }
}
