/*
 * A business event and the batch message it was turned into.
 */
package com.belrorix.camerakit.internal;

public final class BusinessEventWrapper {
    public final BusinessEvent event;
    public final CameraKitEventBatch batch;

    public BusinessEventWrapper(BusinessEvent event, CameraKitEventBatch batch) {
        this.event = event;
        this.batch = batch;
    }
}
