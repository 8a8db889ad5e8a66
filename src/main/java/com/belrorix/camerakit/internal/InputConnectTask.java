package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;

import java.util.concurrent.atomic.AtomicBoolean;

/*
 * Runs on the render queue: attaches a plain input to the processor's external texture, with the
 * processor's private surface current, unless the input was closed before the task ran.
 */
public final class InputConnectTask implements Runnable {
    public final LensCoreImageProcessor processor;
    public final AtomicBoolean detached;
    public final ImageProcessor.Input input;

    public InputConnectTask(LensCoreImageProcessor processor, AtomicBoolean detached,
            ImageProcessor.Input input, LensCoreImageProcessor target) {
        this.processor = processor;
        this.detached = detached;
        this.input = input;
    }

    @Override
    public final void run() {
        if (detached.get()) {
            return;
        }
        ((EglContextManager) processor.eglSurfaceHolder.core).makeCurrent(processor.eglSurfaceHolder.eglSurface);
        input.attachToGlContext(processor.textureId);
    }
}
