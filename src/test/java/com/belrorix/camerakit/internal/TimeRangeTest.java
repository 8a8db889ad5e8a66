/*
 * Checks that a time range rejects a negative start or end, keeps a reversed pair as given, and
 * compares and hashes by value.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TimeRangeTest {

    @Test
    public void rangesRejectNegativeEndsAndCompareByValue() {
        assertThrows(IllegalArgumentException.class, () -> new TimeRange(-1L, 5L));
        assertThrows(IllegalArgumentException.class, () -> new TimeRange(5L, -1L));
        TimeRange reversed = new TimeRange(9L, 3L);
        assertEquals(new TimeRange(9L, 3L), reversed);
        assertNotEquals(new TimeRange(3L, 9L), reversed);
        assertEquals(new TimeRange(0L, 0L), TimeRange.ZERO);
        // 33 equals 31 × 1 + 2. The next line shows that a start differing only above bit 31
        // hashes the same.
        assertEquals(33, new TimeRange(1L, 2L).hashCode());
        assertEquals(new TimeRange(1L, 2L).hashCode(), new TimeRange(1L + (1L << 32), 2L).hashCode());
    }
}
