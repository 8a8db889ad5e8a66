/*
 * A media timeline: a number of windows (what is played) over a number of periods (the media they
 * are made of).
 */
package com.belrorix.camerakit.internal;

public abstract class InnerTimeline {

    public abstract int getWindowCount();

    public abstract int getPeriodCount();
}
