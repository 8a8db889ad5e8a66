/*
 * Maps any non-null input to the same StreamSource given at construction; a null input fails the
 * parameter check.
 */
package com.belrorix.camerakit.internal;

public final class ConstantSupplier2 implements Function {
    public final StreamSource value;

    public ConstantSupplier2(StreamSource value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        Checks.checkNotNullParameter(obj, "it");
        return this.value;
    }
}
