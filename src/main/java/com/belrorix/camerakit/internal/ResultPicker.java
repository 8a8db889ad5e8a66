package com.belrorix.camerakit.internal;

// Picks where a call goes.
public abstract class ResultPicker {
    public abstract PickResult pick(PickRequest request);
}
