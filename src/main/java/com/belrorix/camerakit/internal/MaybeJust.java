/*
 * Wraps one value; the private constructor leaves e as the only way to build it, and e checks the
 * value first.
 */
package com.belrorix.camerakit.internal;

// A source holding one value.
public final class MaybeJust<T> extends Maybe<T> {
    public final T value;

    private MaybeJust(T value) {
        this.value = value;
    }

    public static <T> MaybeJust<T> e(T value) {
        Checks.checkNotNullParameter(value, "item");
        return new MaybeJust<>(value);
    }
}
