package com.belrorix.camerakit.internal;

// The stream that keeps a component attached while it is subscribed to.
public final class AttachFunction implements Function {
    public static final AttachFunction INSTANCE = new AttachFunction();

    @Override
    public Object apply(Object component) {
        return ((LifecycleComponent) component).asObservable();
    }
}
