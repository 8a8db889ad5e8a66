package com.belrorix.camerakit.internal;

// Gives the lens core the GPU index each configuration snapshot sets in FEATURE_GATING_GPU_INDEX.
public final class GpuIndexUpdater implements Consumer2 {
    public final GpuIndexConsumer gpuIndexConsumer;

    public GpuIndexUpdater(ComponentHost lensCore) {
        this.gpuIndexConsumer = new GpuIndexConsumer(lensCore);
    }

    @Override
    public void accept(Object snapshot) {
        gpuIndexConsumer.setGpuIndex(ConfigurationSnapshot.of(snapshot).getInt(ConfigurationKey.FEATURE_GATING_GPU_INDEX));
    }
}
