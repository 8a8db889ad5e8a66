/*
 * Maps any non-null input to the same EventSource given at construction; a null input fails the
 * parameter check.
 */
package com.belrorix.camerakit.internal;

public final class ConstantSupplier2 implements Function {
    public final EventSource value;

    public ConstantSupplier2(EventSource value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        Checks.checkNotNullParameter(obj, "it");
        return this.value;
    }
}
