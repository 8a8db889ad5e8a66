package com.belrorix.camerakit.internal;

public final class UseCases {
    // A stream that emits nothing: each subscription starts the use case, disposing it stops it.
    public static Single toObservable(UseCase useCase) {
        Checks.checkNotNullParameter(useCase, "useCase");
        return new Single() {
            @Override
            public void subscribeActual(Observer observer) {
                observer.onSubscribe(useCase.start());
            }
        };
    }

    private UseCases() {}
}
