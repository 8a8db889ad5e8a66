package com.belrorix.camerakit.internal;

// A present value.
public final class gs3<T> extends l24<T> {
    public final T value;

    private gs3(T value) {
        this.value = value;
    }

    public static <T> gs3<T> d(T value) {
        Checks.checkNotNullParameter(value, "value");
        return new gs3<>(value);
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof gs3 && value.equals(((gs3<?>) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
