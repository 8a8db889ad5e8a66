/*
 * What an EventAggregator runs on: the schedulers of its own executors.
 */
package com.belrorix.camerakit.internal;

public final class AggregatorComponent {
    public final Provider schedulers;

    public AggregatorComponent(Provider schedulers) {
        this.schedulers = schedulers;
    }
}
