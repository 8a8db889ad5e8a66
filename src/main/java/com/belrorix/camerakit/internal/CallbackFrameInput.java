/*
 * An input that holds one frame: readFrame hands it out once, and a subscriber is told at once that
 * it is there. Size, rotation and facing are those of the input the frame stands for.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackFrameInput extends SizedInput {
    public final AtomicReference<FrameWithCallback> frame;
    // How the caller asked for the frame to be processed; kept with it.
    public final boolean dropIfBusy;
    public final int mode;

    public CallbackFrameInput(int width, int height, int rotationDegrees, boolean facingFront, FrameWithCallback frame,
                              boolean dropIfBusy, int mode) {
        super(width, height, rotationDegrees, facingFront);
        this.frame = new AtomicReference<>(frame);
        this.dropIfBusy = dropIfBusy;
        this.mode = mode;
    }

    @Override
    public ImageProcessor.Input.Frame readFrame() {
        return frame.getAndSet(null);
    }

    @Override
    public Closeable subscribeTo(Consumer onFrameAvailable) {
        onFrameAvailable.accept(this);
        return EmptyDisposable.NO_OP_CLOSEABLE;
    }

    /** The frame is a bitmap, not a GL texture: there is nothing to attach. */
    @Override
    public void attachToGlContext(int textureId) {
    }

    @Override
    public void detachFromGlContext() {
    }
}
