package com.belrorix.camerakit.internal;

import java.io.Closeable;

// The lens core as the lenses component uses it: the native core with the GL resources, rotation
// and configuration streams it renders with. Closing it closes the GL context it was loaded with,
// on the GL thread.
public final class LensCoreImpl implements Closeable {
    public final LensCoreHolder lensCoreHolder;
    public final ShaderCache shaderCache;
    public final TexturedQuadFactory texturedQuadFactory;
    public final EventSubject cameraLifecycle;
    public final GlWrapper glWrapper;
    public final CloseableResource contextWrapper;
    public final Observable2 processingRotation;
    public final Observable2 defaultRotation;
    public final Observable2 configuration;
    public final Consumer3 runOnGlThread;

    public LensCoreImpl(LensCoreHolder lensCoreHolder, ShaderCache shaderCache, TexturedQuadFactory texturedQuadFactory,
            EventSubject cameraLifecycle, GlWrapper glWrapper, CloseableResource contextWrapper,
            Observable2 processingRotation, Observable2 defaultRotation, Observable2 configuration,
            Consumer3 runOnGlThread) {
        this.lensCoreHolder = lensCoreHolder;
        this.shaderCache = shaderCache;
        this.texturedQuadFactory = texturedQuadFactory;
        this.cameraLifecycle = cameraLifecycle;
        this.glWrapper = glWrapper;
        this.contextWrapper = contextWrapper;
        this.processingRotation = processingRotation;
        this.defaultRotation = defaultRotation;
        this.configuration = configuration;
        this.runOnGlThread = runOnGlThread;
    }

    @Override
    public void close() {
        runOnGlThread.invoke((Runnable) () -> {
            try {
                contextWrapper.close();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }
}
