package com.belrorix.camerakit.internal;

// Runs on the render queue: attaches an extended input to the processor's external texture, with
// the processor's private surface current, before its frames are dispatched.
public final class InputRegisterTask implements Runnable {
    public final LensCoreImageProcessor processor;
    public final ExtendedInput input;

    public InputRegisterTask(LensCoreImageProcessor processor, ExtendedInput input, LensCoreImageProcessor target) {
        this.processor = processor;
        this.input = input;
    }

    @Override
    public final void run() {
        processor.inputActive.set(true);
        ((EglContextManager) processor.eglSurfaceHolder.core).makeCurrent(processor.eglSurfaceHolder.eglSurface);
        input.attachToGlContext(processor.textureId);
    }
}
