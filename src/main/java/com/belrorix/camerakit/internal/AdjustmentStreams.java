package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdjustmentsComponent;

import java.util.Map;

public final class AdjustmentStreams {
    private AdjustmentStreams() {
    }

    // What [adjustment] is bound to in each adjustment map [maps] emits; maps without it emit nothing.
    public static Observable2 forAdjustment(Observable2 maps, AdjustmentsComponent.Adjustment adjustment) {
        AdjustmentLookup lookup = new AdjustmentLookup(adjustment);
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                maps.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(Object map) {
                        ((EventStream) lookup.apply((Map) map)).subscribe(observer::onNext, error -> observer.onError((Throwable) error), Functions.EMPTY_ACTION);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
            }
        };
    }
}
