/*
 * Holds an immutable pair of non-negative long values, start and end, with value equality and a
 * shared zero range.
 */
package com.belrorix.camerakit.internal;

public final class TimeRange {
    public static final TimeRange ZERO;
    public final long start;
    public final long end;

    static {
        TimeRange zero = new TimeRange(0L, 0L);
        new TimeRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new TimeRange(Long.MAX_VALUE, 0L);
        new TimeRange(0L, Long.MAX_VALUE);
        ZERO = zero;
    }

    public TimeRange(long start, long end) {
        // Only negative values are rejected; start is never compared with end, so a range whose
        // start is after its end is accepted.
        if (start < 0L) {
            throw new IllegalArgumentException();
        }
        if (end < 0L) {
            throw new IllegalArgumentException();
        }
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class type = o.getClass();
            // Requires the exact same class rather than instanceof; because the class is final,
            // the two tests agree.
            if (TimeRange.class == type) {
                TimeRange other = (TimeRange) o;
                if (start == other.start && end == other.end) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits before mixing, so start 1 and end 2 hash to 1*31+2 =
        // 33.
        return (int) start * 31 + (int) end;
    }
}
