/*
 * Passes the result of DefaultThreadFactories.create to SchedulerSupplier's constructor, adding
 * nothing more.
 */
package com.belrorix.camerakit.internal;

public final class DefaultSchedulerSupplier extends SchedulerSupplier {
    public DefaultSchedulerSupplier() {
        super(DefaultThreadFactories.create());
    }
}
