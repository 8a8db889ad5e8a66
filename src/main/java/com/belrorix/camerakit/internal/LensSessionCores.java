package com.belrorix.camerakit.internal;

// The lens processing cores of one session, each built on first use, and the stream of its lens events.
public interface LensSessionCores {
    ProcessingCore getFilterCore();

    ProcessingCore getLensSourceCore();

    ProcessingCore getLensWarmupCore();

    ProcessingCore getLensStateCore();

    ProcessingCore getLensLoaderCore();

    ProcessingCore getLensRequestCore();

    EventStream getScheduler();
}
