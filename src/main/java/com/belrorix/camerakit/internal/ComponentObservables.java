package com.belrorix.camerakit.internal;

public final class ComponentObservables {
    // A stream that emits nothing: each subscription attaches the component, disposing it detaches.
    public static Single observe(LifecycleComponent component) {
        Checks.checkNotNullParameter(component, "component");
        return new Single() {
            @Override
            public void subscribeActual(Observer observer) {
                observer.onSubscribe(component.attach());
            }
        };
    }

    private ComponentObservables() {}
}
