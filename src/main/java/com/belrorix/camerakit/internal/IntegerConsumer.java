/*
 * Stores each incoming Number into the holder's value as a boxed Integer.
 */
package com.belrorix.camerakit.internal;

public final class IntegerConsumer implements Consumer2 {
    public final ValueHolder target;

    public IntegerConsumer(ValueHolder holder) {
        this.target = holder;
    }

    @Override
    public final void accept(Object o) {
        // Non-integer numbers are narrowed by intValue, so 2.9 becomes 2; a null input throws
        // NullPointerException.
        int intValue = ((Number) o).intValue();
        ValueHolder target = this.target;
        Integer value = intValue;
        target.value = value;
    }
}
