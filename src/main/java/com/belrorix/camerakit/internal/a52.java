package com.belrorix.camerakit.internal;

// The source with no value.
public final class a52 extends c22<Object> {
    public static final a52 a = new a52();

    private a52() {}
}
