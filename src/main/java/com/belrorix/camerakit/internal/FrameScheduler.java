/*
 * Abstract base with one accessor, through which subclasses supply a MainLooperScheduler.
 */
package com.belrorix.camerakit.internal;

public abstract class FrameScheduler {
    public abstract MainLooperScheduler getScheduler();
}
