package com.belrorix.camerakit.internal;

// A completable seen as a source: emits no value, then completes or fails as the completable does;
// disposing cancels the completable.
public final class ConvertedSource extends Observable2 {
    public final ObservableFactory completable;

    public ConvertedSource(ObservableFactory completable) {
        this.completable = completable;
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.completable.subscribe(new Subscriber() {
            @Override
            public void onSubscribe(Subscription subscription) {
                observer.onSubscribe(new ActionDisposable(() -> {
                    subscription.cancel();
                    return Unit2.INSTANCE;
                }));
            }

            @Override
            public void onNext(Object ignored) {}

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
}
