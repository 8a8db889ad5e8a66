package com.belrorix.camerakit.internal;

// A source holding one value.
public final class qz1<T> extends c22<T> {
    public final T value;

    private qz1(T value) {
        this.value = value;
    }

    public static <T> qz1<T> e(T value) {
        Checks.checkNotNullParameter(value, "item");
        return new qz1<>(value);
    }
}
