/*
 * Adapts a common Consumer to Consumer2: each item is cast to LensesComponent.Prefetcher.Status,
 * checked for null and forwarded unchanged.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;

public final class StatusConsumerAdapter implements Consumer2 {

    public final Consumer consumer;

    public StatusConsumerAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object obj) {
        LensesComponent.Prefetcher.Status status = (LensesComponent.Prefetcher.Status) obj;
        Checks.checkNotNullParameter(status, "status");
        this.consumer.accept(status);
    }

}
