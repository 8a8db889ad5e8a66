/*
 * Passes the result of ComputationThreadFactories.create to SchedulerSupplier's constructor,
 * adding nothing more.
 */
package com.belrorix.camerakit.internal;

public final class ComputationSchedulerSupplier extends SchedulerSupplier {
    public ComputationSchedulerSupplier() {
        super(ComputationThreadFactories.create());
    }
}
