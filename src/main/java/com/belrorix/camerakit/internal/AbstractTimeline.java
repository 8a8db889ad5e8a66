/*
 * A timeline made of child timelines one after another, in the order indexMapping gives: each child
 * is found by its index or uid, and by the periods and windows it holds.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractTimeline extends InnerTimeline {
    public final IndexMapping indexMapping;

    protected AbstractTimeline(IndexMapping indexMapping) {
        this.indexMapping = indexMapping;
    }

    public abstract int getChildIndexByPeriodIndex(int periodIndex);

    public abstract int getChildIndexByWindowIndex(int windowIndex);

    public abstract int getChildIndexByChildUid(Object childUid);

    public abstract InnerTimeline getTimelineByChildIndex(int childIndex);

    public abstract int getFirstPeriodIndexByChildIndex(int childIndex);

    public abstract int getFirstWindowIndexByChildIndex(int childIndex);

    public abstract Object getChildUidByChildIndex(int childIndex);
}
