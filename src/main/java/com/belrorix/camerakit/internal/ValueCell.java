package com.belrorix.camerakit.internal;

// One value shared by the components that read it; invoke gives the value it holds now.
public final class ValueCell implements Action, SizeSource {
    public volatile Object value;

    public ValueCell(Object value) {
        this.value = value;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
