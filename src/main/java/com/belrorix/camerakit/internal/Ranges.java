package com.belrorix.camerakit.internal;

// Integer ranges.
public final class Ranges {
    /** The integers from start up to end, end excluded. */
    public static IntegerRange until(int start, int end) {
        if (end == Integer.MIN_VALUE) {
            return new IntegerRange(1, 0, 1);
        }
        return new IntegerRange(start, end - 1, 1);
    }

    private Ranges() {}
}
