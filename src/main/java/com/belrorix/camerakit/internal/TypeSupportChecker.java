/*
 * Reports every SizedItem as supported, with a size of 5; the cast and getClass call throw for
 * null or for any other type.
 */
package com.belrorix.camerakit.internal;

public final class TypeSupportChecker implements ItemSizer {
    @Override
    public final boolean isSupported(Object obj) {
        ((SizedItem) obj).getClass();
        return true;
    }

    @Override
    public final int sizeOf(Object obj) {
        ((SizedItem) obj).getClass();
        return 5;
    }
}
