package com.belrorix.camerakit.internal;

// The absent value.
public final class i0 extends l24<Object> {
    public static final i0 a = new i0();

    private i0() {}

    @Override
    public boolean b() {
        return false;
    }
}
