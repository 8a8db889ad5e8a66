package com.belrorix.camerakit.internal;

public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** True when [array] holds an element equal to [value] (null matches null). */
    public static boolean contains(Object[] array, Object value) {
        for (Object element : array) {
            if (Checks.areEqual(element, value)) {
                return true;
            }
        }
        return false;
    }
}
