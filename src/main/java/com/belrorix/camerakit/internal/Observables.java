package com.belrorix.camerakit.internal;

public final class Observables {
    // Completes at once without a value.
    public static final Observable2 EMPTY = new Observable2() {
        @Override
        public void subscribeActual(Observer observer) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onComplete();
        }
    };

    private Observables() {}
}
