package com.belrorix.camerakit.internal;

// The single value a function with no result returns.
public final class Unit2 {
    public static final Unit2 INSTANCE = new Unit2();

    private Unit2() {}
}
