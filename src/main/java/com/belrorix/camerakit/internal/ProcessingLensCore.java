package com.belrorix.camerakit.internal;

// The main lens core: processes the input frames at the size processingSizeMapper gives, reporting each input size to inputImageSizeReceiver.
public final class ProcessingLensCore implements LayerTransformer {
    public final ComponentHost componentHost;
    public final DefaultLensCore lensCore;
    public final ValueHolder state;
    public final ValueHolder inputSize;
    public final Consumer2 inputImageSizeReceiver;
    public final ProcessingSizeMapper processingSizeMapper;

    public ProcessingLensCore(ComponentHost componentHost, DefaultLensCore lensCore, ValueHolder state, ValueHolder inputSize, Consumer2 inputImageSizeReceiver, ProcessingSizeMapper processingSizeMapper) {
        this.componentHost = componentHost;
        this.lensCore = lensCore;
        this.state = state;
        this.inputSize = inputSize;
        this.inputImageSizeReceiver = inputImageSizeReceiver;
        this.processingSizeMapper = processingSizeMapper;
    }
}
