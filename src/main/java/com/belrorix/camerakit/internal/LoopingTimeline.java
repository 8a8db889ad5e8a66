/*
 * Timeline that repeats one child timeline loopCount times, so it exposes loopCount copies of the
 * child's periods and windows. Every child index maps to the same child timeline, and a child's
 * uid is its index as an Integer. Indices map by division and multiplication. For example, with 3
 * periods per child, period 7 lies in child 7 / 3 = 2, whose first period is 2 * 3 = 6.
 */
package com.belrorix.camerakit.internal;

public final class LoopingTimeline extends AbstractTimeline {
    public final InnerTimeline childTimeline;
    public final int periodCount;
    public final int windowCount;
    public final int loopCount;

    public LoopingTimeline(InnerTimeline childTimeline, int loopCount) {
        super(new IndexMapping(loopCount));
        this.childTimeline = childTimeline;
        this.periodCount = childTimeline.getPeriodCount();
        this.windowCount = childTimeline.getWindowCount();
        this.loopCount = loopCount;
        boolean fits = false;
        // The overflow check runs only for a non-empty child. For example, periodCount 3 allows a
        // loopCount of up to Integer.MAX_VALUE / 3 = 715827882.
        if (this.periodCount > 0) {
            // The total period count must still fit into an int.
            if (loopCount <= Integer.MAX_VALUE / this.periodCount) {
                fits = true;
            }
            if (!fits) {
                throw new IllegalStateException("LoopingMediaSource contains too many periods");
            }
        }
    }

    @Override
    public final int getPeriodCount() {
        return this.periodCount * this.loopCount;
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount * this.loopCount;
    }

    @Override
    public final int getChildIndexByPeriodIndex(int periodIndex) {
        return periodIndex / this.periodCount;
    }

    @Override
    public final int getChildIndexByWindowIndex(int windowIndex) {
        return windowIndex / this.windowCount;
    }

    @Override
    public final Object getChildUidByChildIndex(int childIndex) {
        return Integer.valueOf(childIndex);
    }

    @Override
    public final int getFirstPeriodIndexByChildIndex(int childIndex) {
        return childIndex * this.periodCount;
    }

    @Override
    public final int getFirstWindowIndexByChildIndex(int childIndex) {
        return childIndex * this.windowCount;
    }

    @Override
    public final InnerTimeline getTimelineByChildIndex(int childIndex) {
        return this.childTimeline;
    }

    @Override // com.belrorix.camerakit.internal.AbstractTimeline
    public final int getChildIndexByChildUid(Object childUid) {
        // A uid of any other type is reported as -1; an Integer is returned as is, with no range
        // check.
        if (!(childUid instanceof Integer)) {
            return -1;
        }
        return ((Integer) childUid).intValue();
    }
}
