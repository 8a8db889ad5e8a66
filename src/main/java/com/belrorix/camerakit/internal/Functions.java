package com.belrorix.camerakit.internal;

public final class Functions {
    public static final Action EMPTY_ACTION = () -> Unit2.INSTANCE;

    private Functions() {}
}
