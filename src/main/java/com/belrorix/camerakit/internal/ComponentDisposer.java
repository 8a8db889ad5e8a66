package com.belrorix.camerakit.internal;

// Every lens core component's disposer: invoke gives the function that releases a built component
// when its core is disposed (a Disposable component is disposed).
public final class ComponentDisposer implements Action {
    @Override
    public final Object invoke() {
        return (Consumer3) component -> {
            if (component instanceof Disposable) {
                ((Disposable) component).dispose();
            }
            return Unit2.INSTANCE;
        };
    }
}
