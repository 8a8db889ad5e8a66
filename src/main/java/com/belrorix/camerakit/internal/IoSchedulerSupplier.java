/*
 * Passes the result of IoThreadFactories.create to SchedulerSupplier's constructor, adding nothing
 * more.
 */
package com.belrorix.camerakit.internal;

public final class IoSchedulerSupplier extends SchedulerSupplier {
    public IoSchedulerSupplier() {
        super(IoThreadFactories.create());
    }
}
