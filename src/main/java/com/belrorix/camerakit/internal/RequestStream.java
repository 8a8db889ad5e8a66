package com.belrorix.camerakit.internal;

// A stream of lens requests, or of what is made of them.
public abstract class RequestStream extends Single {

    // The values of the streams [mapper] makes of each value, as they come; disposing stops all.
    public final RequestStream transform(Function mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        Observable2 source = this;
        return new RequestStream() {
            @Override
            public void subscribeActual(Observer observer) {
                Disposer subscriptions = new Disposer();
                observer.onSubscribe(subscriptions);
                source.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        subscriptions.add(disposable);
                    }

                    @Override
                    public void onNext(Object value) {
                        Observable2 inner;
                        try {
                            inner = (Observable2) java.util.Objects.requireNonNull(mapper.apply(value), "The mapper returned a null stream");
                        } catch (Throwable th) {
                            ErrorHandlerPlugins.throwIfFatal(th);
                            subscriptions.dispose();
                            observer.onError(th);
                            return;
                        }
                        inner.subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                subscriptions.add(disposable);
                            }

                            @Override
                            public void onNext(Object response) {
                                observer.onNext(response);
                            }

                            @Override
                            public void onError(Throwable error) {
                                subscriptions.dispose();
                                observer.onError(error);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable error) {
                        subscriptions.dispose();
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
