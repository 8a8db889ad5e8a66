package com.belrorix.camerakit.internal;

// The picker new calls are routed with.
public final class PickerHolder {
    public volatile ResultPicker picker;

    public final void update(ResultPicker picker) {
        this.picker = picker;
    }
}
