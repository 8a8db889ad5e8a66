/*
 * Checks that a looping timeline repeats one child timeline a fixed number of times and maps
 * looped indices to child indices. It also checks that it refuses loop counts whose total period
 * count would overflow an int.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LoopingTimelineTest {

    /**
     * Builds a child timeline that reports only fixed window and period counts.
     */
    private static InnerTimeline child(int windows, int periods) {
        return new InnerTimeline() {
            @Override
            public int getWindowCount() {
                return windows;
            }

            @Override
            public int getPeriodCount() {
                return periods;
            }
        };
    }

    @Test
    public void loopsRepeatTheChildsWindowsAndPeriods() {
        InnerTimeline child = child(2, 3);
        LoopingTimeline timeline = new LoopingTimeline(child, 4);
        assertEquals(8, timeline.getWindowCount());
        assertEquals(12, timeline.getPeriodCount());
        // With 3 periods per loop, period 7 is in loop 7 / 3 = 2. With 2 windows per loop, window
        // 5 is in loop 2. Loop 3 starts at period 9 and window 6.
        assertEquals(2, timeline.getChildIndexByPeriodIndex(7));
        assertEquals(2, timeline.getChildIndexByWindowIndex(5));
        assertEquals(9, timeline.getFirstPeriodIndexByChildIndex(3));
        assertEquals(6, timeline.getFirstWindowIndexByChildIndex(3));
        assertEquals(2, timeline.getChildIndexByChildUid(timeline.getChildUidByChildIndex(2)));
        // A bare "2" is not a uid of this timeline, so the lookup gives -1.
        assertEquals(-1, timeline.getChildIndexByChildUid("2"));
        assertSame(child, timeline.getTimelineByChildIndex(3));
    }

    @Test
    public void tooManyPeriodsAreRefused() {
        // 3 periods times (Integer.MAX_VALUE / 3 + 1) loops is 2147483649, which is past
        // Integer.MAX_VALUE, so construction throws. A child with no periods gives 0 for any loop
        // count.
        assertThrows(IllegalStateException.class, () -> new LoopingTimeline(child(1, 3), Integer.MAX_VALUE / 3 + 1));
        assertEquals(0, new LoopingTimeline(child(0, 0), Integer.MAX_VALUE).getPeriodCount());
    }
}
