package com.belrorix.camerakit.internal;

import java.util.Set;

/*
 * Runs on the render queue: renders the extended input's current frame to the outputs at the
 * rotation fixed when the input connected. The frame is taken at the input's full size, uncropped,
 * in preview mode at the processor's processing size until the outputs say otherwise.
 */
public final class InputDispatchTask implements Runnable {
    public final LensCoreImageProcessor processor;
    public final ExtendedInput input;
    public final Set options;
    public final int rotation;

    public InputDispatchTask(LensCoreImageProcessor processor, ExtendedInput input, Set options, int rotation,
            LensCoreImageProcessor target) {
        this.processor = processor;
        this.input = input;
        this.options = options;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        ValueHolder mode = new ValueHolder();
        mode.value = CaptureMode.PREVIEW;
        ValueHolder outputSize = new ValueHolder();
        outputSize.value = processor.processingSize;
        BooleanHolder rotated = new BooleanHolder();
        new FrameRenderTask(processor, processor, input, processor, mode, outputSize, new IntHolder(), new IntHolder(),
                rotated, rotation, input.getWidth(), input.getHeight(), new TransformMatrix(3, null),
                new TransformMatrix(3, null), null, new TransformMatrix(3, null), rotation, options, 0,
                processor.sensorOrientation, rotated).run();
    }
}
