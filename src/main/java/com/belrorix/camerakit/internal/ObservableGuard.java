/*
 * Subscribes observers through the function. ObservableGuards.tryDispatch may handle the
 * subscriber directly, and only when it returns false is the source subscribed with an
 * ObserverTask that wraps the observer and function.
 */
package com.belrorix.camerakit.internal;

public final class ObservableGuard extends ObservableFactory {

    public final Observable2 source;
    public final Function function;

    public ObservableGuard(Observable2 source, Function function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public final void subscribe(final Subscriber observer) {
        if (!ObservableGuards.tryDispatch(source, function, observer)) {
            source.subscribe(new ObserverTask(observer, function));
        }
    }
}
