/*
 * Supplies three lens processing cores: main, output and preview. Each is built from the same
 * ComponentHost on first access and logged when created. The main core receives this object
 * together with an input-size receiver and a size mapper. The output and preview cores are given
 * every LSCoreManagerOutputType value.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.domain.LSCoreManagerOutputType;

public final class DefaultLensCore implements LensCore {
    public final Object core;
    /**
     * Mutable dimensions that no code in this class writes; createCore hands this instance to
     * ProcessingLensCore.
     */
    public int height;
    public final Object outputCore;
    public final Object previewCore;
    public int width;

    public DefaultLensCore(ComponentHost componentHost, ProcessingSizeMapper processingSizeMapper, Consumer2 inputImageSizeReceiver) {
        Checks.checkNotNullParameter(processingSizeMapper, "processingSizeMapper");
        Checks.checkNotNullParameter(inputImageSizeReceiver, "inputImageSizeReceiver");
        // One lazy mode governs all three cores, and none is built until its getter is first
        // called.
        LazyMode lazyMode = LazyMode.PUBLICATION;
        this.core = LazyFactory.create(lazyMode, () -> createCore(componentHost, this, inputImageSizeReceiver, processingSizeMapper));
        this.outputCore = LazyFactory.create(lazyMode, () -> createOutputCore(componentHost));
        this.previewCore = LazyFactory.create(lazyMode, () -> createPreviewCore(componentHost));
    }

    /**
     * Convenience constructor that uses DefaultProcessingSizeMapper and a receiver which only null-checks
     * each reported frame size and discards it.
     */
    public DefaultLensCore(ComponentHost componentHost) {
        this(componentHost, DefaultProcessingSizeMapper.INSTANCE, given -> ignoreInputSize((ProcessingSize) given));
    }

    public static final void ignoreInputSize(ProcessingSize it) {
        Checks.checkNotNullParameter(it, "it");
    }

    /**
     * Casts the stored lazy holder and returns its value, which builds the core on the first call.
     */
    @Override
    public final LayerTransformer getCore() {
        return (LayerTransformer) ((Lazy2) this.core).getValue();
    }

    @Override
    public final LayerTransformer getOutputCore() {
        return (LayerTransformer) ((Lazy2) this.outputCore).getValue();
    }

    @Override
    public final LayerTransformer getPreviewCore() {
        return (LayerTransformer) ((Lazy2) this.previewCore).getValue();
    }

    /**
     * Gives the new core fresh mutable holders: a new ProcessingState and a starting input size of
     * 0 by 0.
     */
    public static final LayerTransformer createCore(ComponentHost componentHost, DefaultLensCore lensCore, Consumer2 inputImageSizeReceiver, ProcessingSizeMapper processingSizeMapper) {
        ValueHolder state = new ValueHolder();
        state.value = new ProcessingState();
        ValueHolder inputSize = new ValueHolder();
        inputSize.value = new ProcessingSize(0, 0);
        ProcessingLensCore processingCore = new ProcessingLensCore(componentHost, lensCore, state, inputSize, inputImageSizeReceiver, processingSizeMapper);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + processingCore);
        return processingCore;
    }

    public static final LayerTransformer createOutputCore(ComponentHost componentHost) {
        LSCoreManagerOutputType[] types = LSCoreManagerOutputType.values();
        // A two-element int array is passed to the output core along with all output types.
        int[] sizes = new int[2];
        OutputLensCore outputLensCore = new OutputLensCore(componentHost, types, sizes);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + outputLensCore);
        return outputLensCore;
    }

    public static final LayerTransformer createPreviewCore(ComponentHost componentHost) {
        LSCoreManagerOutputType[] types = LSCoreManagerOutputType.values();
        PreviewLensCore previewLensCore = new PreviewLensCore(componentHost, types);
        LogHelper.LOGGER.info("DefaultLensCore", "Created: " + previewLensCore);
        return previewLensCore;
    }
}
