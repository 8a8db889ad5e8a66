package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdjustmentsComponent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The controllers of the adjustments applied, by adjustment.
public final class ControllerRegistry {
    private final Map<AdjustmentsComponent.Adjustment, AppliedControllerSupplier> controllers = new ConcurrentHashMap<>();

    // Registers the controller of an applied adjustment; the result emits it to each subscriber
    // while it stays registered.
    public Observable2 register(AppliedControllerSupplier supplier) {
        AdjustmentsComponent.Adjustment adjustment = supplier.applied.getAdjustment();
        controllers.put(adjustment, supplier);
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                AppliedControllerSupplier current = controllers.get(adjustment);
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                if (current == supplier) {
                    observer.onNext(supplier.get());
                }
                observer.onComplete();
            }
        };
    }

    public void unregister(AdjustmentsComponent.Adjustment adjustment) {
        controllers.remove(adjustment);
    }
}
