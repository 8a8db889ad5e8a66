package com.belrorix.camerakit.internal;

// The source with no value.
public final class MaybeEmpty extends Maybe<Object> {
    public static final MaybeEmpty a = new MaybeEmpty();

    private MaybeEmpty() {}
}
