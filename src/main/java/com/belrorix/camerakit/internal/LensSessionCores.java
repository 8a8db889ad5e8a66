package com.belrorix.camerakit.internal;

// The lens processing cores of one session, each built on first use, and the stream of its lens events.
public interface LensSessionCores {
    LayerTransformer getFilterCore();

    LayerTransformer getLensSourceCore();

    LayerTransformer getLensWarmupCore();

    LayerTransformer getLensStateCore();

    LayerTransformer getLensLoaderCore();

    LayerTransformer getLensRequestCore();

    EventStream getScheduler();
}
