/*
 * Renders one camera input frame through a processing pipeline and then onto every registered
 * output surface. run makes the render thread's EGL surface current and reads a frame. When the
 * session's outputs or config are marked dirty, it first recomputes the capture mode and
 * processing size and sends new parameters to the session's config listener. It then builds the
 * camera transform and texture-orientation matrices and feeds a pooled texture frame to the
 * pipeline's input stage. For each output it pulls a processed texture, builds a fitting
 * transform, draws and swaps. The holders passed in (mode, outputSize, texture dimensions,
 * matrices) are shared mutable state, so values written here are seen by later runs, and every
 * exit restores the renderer's EGL surface.
 */
package com.belrorix.camerakit.internal;

import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.Matrix;
import android.view.Surface;

import androidx.core.util.Pools;

import com.belrorix.camerakit.ImageProcessor;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance renders one frame; all references are assigned as given, so the holder and matrix
 * objects are shared with whoever built the task rather than owned by it.
 */
public final class FrameRenderTask implements Runnable {
    public final LensCoreImageProcessor renderer;
    public final ImageProcessor.Input input;
    public final LensCoreImageProcessor session;
    /**
     * Holds the current CaptureMode; it is rewritten only when a dirty flag is consumed, and
     * otherwise keeps the value from an earlier run.
     */
    public final ValueHolder mode;
    /**
     * Holds the ProcessingSize derived from the outputs; like mode, it is only recomputed on a
     * dirty run.
     */
    public final ValueHolder outputSize;
    /**
     * The texture width and height holders are rewritten on every run from width, height and
     * rotation; the config params use the same dimensions computed for this run.
     */
    public final IntHolder textureWidth;
    public final IntHolder textureHeight;
    /**
     * Set true when rotation is an odd multiple of 90 degrees, meaning width and height are
     * swapped.
     */
    public final BooleanHolder rotated;
    public final int rotation;
    public final int width;
    public final int height;
    /**
     * Receives either the frame's own transformation matrix or the inverse of sourceMatrix
     * combined with it.
     */
    public final TransformMatrix transformMatrix;
    public final TransformMatrix textureMatrix;
    /**
     * Optional; when null, the frame's transformation matrix is used unchanged.
     */
    public final CropBounds sourceMatrix;
    /**
     * Scratch matrix that takes a copy of the frame's matrix before it is multiplied into
     * transformMatrix.
     */
    public final TransformMatrix tempMatrix;
    /**
     * Degrees of rotation applied to the texture matrix, which is rebuilt from identity on every
     * run.
     */
    public final int orientation;
    /**
     * Input options; only the two mirror flags are checked here.
     */
    public final Set options;
    /**
     * Subtracted from each output's rotation unless that output carries IgnoreDeviceRotation.
     */
    public final int deviceRotation;
    /**
     * Compared against each output's final rotation to decide whether the fit swaps axes.
     */
    public final int sensorOrientation;
    public final BooleanHolder surfaceState;
    /**
     * Its EGL surface is current while the frame is processed; the renderer's surface is made
     * current again on every exit.
     */
    public final LensCoreImageProcessor renderThread;

    public FrameRenderTask(LensCoreImageProcessor renderThread, LensCoreImageProcessor renderer, ImageProcessor.Input input, LensCoreImageProcessor session, ValueHolder mode, ValueHolder outputSize, IntHolder textureWidth, IntHolder textureHeight, BooleanHolder rotated, int rotation, int width, int height, TransformMatrix transformMatrix, TransformMatrix textureMatrix, CropBounds sourceMatrix, TransformMatrix tempMatrix, int orientation, Set options, int deviceRotation, int sensorOrientation, BooleanHolder surfaceState) {
        this.renderer = renderer;
        this.input = input;
        this.session = session;
        this.mode = mode;
        this.outputSize = outputSize;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.rotated = rotated;
        this.rotation = rotation;
        this.width = width;
        this.height = height;
        this.transformMatrix = transformMatrix;
        this.textureMatrix = textureMatrix;
        this.sourceMatrix = sourceMatrix;
        this.tempMatrix = tempMatrix;
        this.orientation = orientation;
        this.options = options;
        this.deviceRotation = deviceRotation;
        this.sensorOrientation = sensorOrientation;
        this.surfaceState = surfaceState;
        this.renderThread = renderThread;
    }

    @Override
    public final void run() {
        // The pipeline stages, the draws and the buffer swaps below act on the current EGL
        // context, so the render thread's surface must be made current before any of them.
        EglSurfaceHolder handle = this.renderThread.eglSurfaceHolder;
        CloseableResource egl = handle.core;
        EGLSurface eglSurface = handle.eglSurface;
        ((EglContextManager) egl).makeCurrent(eglSurface);
        // The frame is read once and used for its timestamp, matrix and field of view, then
        // recycled after the input stage has consumed it.
        ImageProcessor.Input.Frame frame = this.input.readFrame();
        long timestamp = frame.getTimestamp();
        // Because || short-circuits, a true outputsChanged means inputActive is not cleared here. If
        // both flags are set, this run clears outputsChanged and the next run clears inputActive and
        // recomputes again.
        if (this.session.outputsChanged.compareAndSet(true, false) || this.session.inputActive.compareAndSet(true, false)) {
            ValueHolder mode = this.mode;
            Iterable iterable = ((AbstractMap) this.session.outputs).keySet();
            Checks.checkNotNullExpressionValue(iterable, "<get-keys>(...)");
            // Presence flags, 0 or 1, one per output purpose seen among the current output keys.
            int recording = 0;
            int snapshot = 0;
            int preview = 0;
            // Any number of outputs with the same purpose sets the same flag, so only presence
            // counts; a purpose outside the three listed reaches default and throws.
            for (OutputKey key : (Iterable<OutputKey>) iterable) {
                ImageProcessor.Output.Purpose purpose = key.output.getPurpose();
                switch (purpose) {
                    case PREVIEW:
                        preview = 1;
                        continue;
                    case RECORDING:
                        recording = 1;
                        continue;
                    case SNAPSHOT:
                        snapshot = 1;
                        continue;
                    default:
                        throw new NoWhenBranchException();
                }
            }
            // Priority order: recording without snapshot gives VIDEO_RECORDING, and any snapshot
            // gives PHOTO_CAPTURE even alongside recording. Everything else, including having no
            // outputs at all, gives PREVIEW.
            mode.value = recording != 0 && snapshot == 0 ? CaptureMode.VIDEO_RECORDING : snapshot != 0 ? CaptureMode.PHOTO_CAPTURE : preview != 0 ? CaptureMode.PREVIEW : CaptureMode.PREVIEW;
            ValueHolder outputSizeHolder = this.outputSize;
            ConcurrentHashMap outputs = this.session.outputs;
            AbstractMap map = outputs;
            ProcessingSize size;
            // With no outputs the size is 0x0; with exactly one, it is that output's render size
            // whatever its purpose.
            if (outputs.isEmpty()) {
                size = new ProcessingSize(0, 0);
            } else if (outputs.size() == 1) {
                RenderSize renderSize = ((OutputConnection) outputs.values().iterator().next()).getRenderSize();
                size = new ProcessingSize(renderSize.width, renderSize.height);
            } else {
                // With several outputs, only PREVIEW ones are considered when any exist; otherwise
                // all outputs are used.
                LinkedHashMap previewOutputs = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) outputs.entrySet()) {
                    if (((OutputKey) entry.getKey()).output.getPurpose() == ImageProcessor.Output.Purpose.PREVIEW) {
                        previewOutputs.put(entry.getKey(), entry.getValue());
                    }
                }
                // Width and height maxima are taken independently. For example, preview outputs of
                // 1280x720 and 720x1280 give 1280x1280, which matches neither output.
                Iterator iterator = (!previewOutputs.isEmpty() ? previewOutputs : map).values().iterator();
                int maxWidth = 0;
                int maxHeight = 0;
                while (iterator.hasNext()) {
                    RenderSize renderSize = ((OutputConnection) iterator.next()).getRenderSize();
                    maxWidth = Math.max(maxWidth, renderSize.width);
                    maxHeight = Math.max(maxHeight, renderSize.height);
                }
                size = new ProcessingSize(maxWidth, maxHeight);
            }
            outputSizeHolder.value = size;
            CameraFacing facing;
            if (this.input.getFacingFront()) {
                facing = CameraFacing.CAMERA_FACING_FRONT;
            } else {
                facing = CameraFacing.CAMERA_FACING_BACK;
            }
            // textureWidth and textureHeight still hold the previous run's values at this point,
            // so this run's texture size is derived from width, height and rotation directly.
            ProcessingSize textureSize = this.rotation % 180 != 0 ? new ProcessingSize(this.height, this.width) : new ProcessingSize(this.width, this.height);
            CaptureMode captureMode = (CaptureMode) this.mode.value;
            RenderParams params;
            // The params subtype follows the mode chosen above; each receives the same facing,
            // texture size and output size.
            switch (captureMode) {
                case PREVIEW:
                    params = new PreviewParams(facing, textureSize, (ProcessingSize) this.outputSize.value);
                    break;
                case PHOTO_CAPTURE:
                    params = new PhotoParams(facing, textureSize, (ProcessingSize) this.outputSize.value);
                    break;
                case VIDEO_RECORDING:
                    params = new VideoParams(facing, textureSize, (ProcessingSize) this.outputSize.value);
                    break;
                default:
                    throw new NoWhenBranchException();
            }
            // The listener is called only on runs where a dirty flag was consumed, not on every
            // frame.
            this.session.configListener.accept(params);
        }
        BooleanHolder rotatedFlag = this.rotated;
        boolean isSwapped;
        // 90 and 270 give swapped axes, and 0 and 180 do not; a negative value such as -90 also
        // gives a nonzero remainder and counts as swapped.
        if (this.rotation % 180 != 0) {
            isSwapped = true;
        } else {
            isSwapped = false;
        }
        rotatedFlag.value = isSwapped;
        // For example, width 1920, height 1080 and rotation 90 give a texture of 1080x1920; with
        // rotation 0 it stays 1920x1080.
        this.textureWidth.value = !isSwapped ? this.width : this.height;
        this.textureHeight.value = !isSwapped ? this.height : this.width;
        TransformMatrix transform = this.transformMatrix;
        CropBounds source = this.sourceMatrix;
        // With a source matrix, transformMatrix becomes the inverse of the source multiplied,
        // through TransformMatrix.multiply, by the frame's transformation matrix.
        if (source != null) {
            float[] sourceFloats = source.matrix.values;
            transform.getClass();
            Checks.checkNotNullParameter(sourceFloats, "floats");
            // arraycopy copies the full length of the source array, so transform.values must be at
            // least that long.
            System.arraycopy(sourceFloats, 0, transform.values, 0, sourceFloats.length);
            MatrixHelper transformHelper = transform.helper;
            float[] inverse = transform.values;
            transformHelper.getClass();
            Checks.checkNotNullParameter(inverse, "mInv");
            // The inversion writes back into the same array, replacing the copied source matrix
            // with its inverse.
            Matrix.invertM(inverse, 0, inverse, 0);
            TransformMatrix temp = this.tempMatrix;
            float[] transformationMatrix = frame.getTransformationMatrix();
            temp.getClass();
            Checks.checkNotNullParameter(transformationMatrix, "floats");
            System.arraycopy(transformationMatrix, 0, temp.values, 0, transformationMatrix.length);
            TransformMatrix tempState = this.tempMatrix;
            Checks.checkNotNullParameter(tempState, "transformationMatrix");
            transform.multiply(tempState.values);
        } else {
            // Without a source matrix, the frame's matrix is copied as is and no inversion
            // happens.
            float[] transformationMatrix = frame.getTransformationMatrix();
            transform.getClass();
            Checks.checkNotNullParameter(transformationMatrix, "floats");
            System.arraycopy(transformationMatrix, 0, transform.values, 0, transformationMatrix.length);
        }
        TransformMatrix textureMatrixState = this.textureMatrix;
        MatrixHelper textureHelper = textureMatrixState.helper;
        float[] smFloats = textureMatrixState.values;
        textureHelper.getClass();
        Checks.checkNotNullParameter(smFloats, "sm");
        // Resetting to identity every run keeps the orientation rotation and the mirroring from
        // piling up across frames.
        Matrix.setIdentityM(smFloats, 0);
        TransformMatrix.rotate(textureMatrixState, this.orientation);
        // Mirroring is applied after the orientation rotation, so both mirror options act on the
        // already rotated matrix.
        if (options.contains(ImageProcessor.Input.Option.MirrorFramesHorizontally.INSTANCE)) {
            TransformMatrix.flipHorizontally(textureMatrixState);
        }
        if (options.contains(ImageProcessor.Input.Option.MirrorFramesVertically.INSTANCE)) {
            // A vertical mirror is done as a 180-degree rotation about the X axis. The scratch
            // array comes from a pool and is returned in finally, even if multiply throws.
            float[] scratch = FloatArrayPool.obtain();
            try {
                textureMatrixState.helper.getClass();
                Matrix.setRotateM(scratch, 0, 180.0F, 1.0F, 0.0F, 0.0F);
                textureMatrixState.multiply(scratch);
            } finally {
                FloatArrayPool.recycle(scratch);
            }
        }
        // The input texture id and the matrices are read from the shared objects just filled
        // above; outputSize may hold a value from an earlier run when nothing was dirty.
        LensCoreImageProcessor target = this.session;
        ComponentHost host = target.componentHost;
        int inputTextureId = target.textureId;
        float[] transformFloats = this.transformMatrix.values;
        float[] textureMatrixFloats = this.textureMatrix.values;
        int textureWidthValue = this.textureWidth.value;
        int textureHeightValue = this.textureHeight.value;
        ProcessingSize outputSizeValue = (ProcessingSize) this.outputSize.value;
        TextureFrame textureFrame = TextureFramePool.obtain(inputTextureId, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, timestamp, transformFloats, textureMatrixFloats, textureWidthValue, textureHeightValue, outputSizeValue.width, outputSizeValue.height, frame.getHorizontalFieldOfView(), frame.getVerticalFieldOfView(), this.rotation, this.input.getFacingFront(), (CaptureMode) this.mode.value);
        // The processed texture returned by the input stage is recycled at once, and the pooled
        // texture frame goes back to TextureFramePool in finally, even if processing throws.
        try {
            ((ProcessedTexture) host.pipeline.inputStage().process(textureFrame)).recycle();
        } finally {
            TextureFramePool.POOL.release(textureFrame);
        }
        // Recycled only after the input stage has finished with the frame's data.
        frame.recycle();
        // failure keeps the throwable that ends the output pass; every path that sets it ends at
        // the restore-and-rethrow block after the labelled blocks.
        Throwable failure;
        init: {
            ComponentHost cleanupHost;
            Iterator iterator;
            // If reading the outputs throws, there is nothing to clean up, so control jumps
            // straight to the restore-and-rethrow path.
            try {
                LensCoreImageProcessor target2 = this.session;
                cleanupHost = target2.componentHost;
                iterator = target2.outputs.entrySet().iterator();
            } catch (Throwable error) {
                failure = error;
                break init;
            }
            // Each pass renders one output entry; running out of entries leaves the loop normally,
            // and then the renderer's surface is restored and the method returns.
            while (true) {
                loop:
                {
                    // Once writeFrame has produced outputFrame, later errors are kept in
                    // cleanupError and leave through the output label, so the frame is recycled
                    // before the error propagates.
                    ImageProcessor.Output.Frame outputFrame;
                    Throwable cleanupError;
                    output:
                    {
                        OutputKey key;
                        OutputConnection outputSurface;
                        ProcessedTexture processed;
                        RenderSize renderSize;
                        try {
                            if (!iterator.hasNext()) {
                                break loop;
                            }
                            Map.Entry entry = (Map.Entry)iterator.next();
                            key = (OutputKey)entry.getKey();
                            outputSurface = (OutputConnection)entry.getValue();
                            ImageProcessor.Output output = key.output;
                            Set keyOptions = key.options;
                            int slot;
                            // Recording and snapshot outputs read slot 0, and preview outputs read
                            // slot 1.
                            if (output.getPurpose() != ImageProcessor.Output.Purpose.RECORDING && output.getPurpose() != ImageProcessor.Output.Purpose.SNAPSHOT) {
                                slot = 1;
                            } else {
                                slot = 0;
                            }
                            processed = (ProcessedTexture)cleanupHost.pipeline.outputStage().process(Integer.valueOf(slot));
                            // If slot 1 yields texture id 0, it is recycled and slot 0 is used
                            // instead; the new slot also flows into the transform request. For
                            // example, a preview output with an empty slot 1 renders slot 0's
                            // texture.
                            if (processed.getTextureId() == 0 && slot == 1) {
                                processed.recycle();
                                processed = (ProcessedTexture)cleanupHost.pipeline.outputStage().process(Integer.valueOf(0));
                                slot = 0;
                            }
                            // The session records the size of whichever texture was finally
                            // chosen, so it reflects the last output rendered.
                            this.session.processingSize = new ProcessingSize(processed.getWidth(), processed.getHeight());
                            float[] textureTransform = this.session.inputMatrix.values;
                            Checks.checkNotNullParameter(textureTransform, "textureTransform");
                            // The request is taken from a shared pool, or newly made if the pool
                            // is empty, and released straight after process; the transform stage
                            // must not keep it, since later users overwrite its fields.
                            Pools.SynchronizedPool pool = TransformPools.POOL;
                            TransformRequest request = (TransformRequest)pool.acquire();
                            if (request == null) {
                                request = new TransformRequest();
                            }
                            request.slot = slot;
                            request.transform = textureTransform;
                            request.enabled = true;
                            cleanupHost.pipeline.transformStage().process(request);
                            pool.release(request);
                            // Errors up to and including writeFrame go straight to failure,
                            // because no output frame exists yet to recycle.
                            outputFrame = output.writeFrame();
                            outputSurface.prepare();
                            outputSurface.setTimestamp(outputFrame.getTimestamp());
                            try {
                                renderSize = outputSurface.getRenderSize();
                                int rotationDegrees = output.getRotationDegrees();
                                // Integer.MIN_VALUE from the output is treated as 0 degrees.
                                if (rotationDegrees == Integer.MIN_VALUE) {
                                    rotationDegrees = 0;
                                }
                                if (!keyOptions.contains(ImageProcessor.Output.Option.IgnoreDeviceRotation.INSTANCE)) {
                                    // Adding 360 keeps the result non-negative for values in 0 to
                                    // 359. For example, output 90 and device 270 give (90 - 270 +
                                    // 360) % 360 = 180.
                                    rotationDegrees = (rotationDegrees - this.deviceRotation + 360) % 360;
                                }
                                // For example, sensor 90 and rotation 180 give -90, a nonzero
                                // remainder, so the axes are swapped; sensor 90 and rotation 90
                                // give 0, so they are not.
                                boolean swapAxes = (this.sensorOrientation - rotationDegrees) % 180 != 0;
                                TransformMatrix sourceState = this.session.outputMatrix;
                                MatrixHelper sourceHelper = sourceState.helper;
                                float[] sourceStateFloats = sourceState.values;
                                sourceHelper.getClass();
                                Checks.checkNotNullParameter(sourceStateFloats, "sm");
                                // outputTransform is rebuilt from identity for each output, and
                                // the rotation is wrapped in opposite half-unit translations so it
                                // turns about a shifted centre rather than the origin.
                                Matrix.setIdentityM(sourceStateFloats, 0);
                                sourceState.translate(-0.5F, -0.5F);
                                TransformMatrix.rotate(sourceState, rotationDegrees);
                                sourceState.translate(0.5F, 0.5F);
                                // The fit uses the chosen texture's size against this output's
                                // render size, the swap decision above and the shared surfaceState
                                // flag.
                                OutputDrawer.fit(sourceState, processed.getWidth(), processed.getHeight(), this.surfaceState.value, renderSize.width, renderSize.height, swapAxes);
                                MatrixHelper inverseHelper = sourceState.helper;
                                float[] inverseFloats = sourceState.values;
                                inverseHelper.getClass();
                                Checks.checkNotNullParameter(inverseFloats, "mInv");
                                // After inversion, the matrix is combined with the session's
                                // texture transform, the same array that was handed to the
                                // transform stage above.
                                Matrix.invertM(inverseFloats, 0, inverseFloats, 0);
                                TransformMatrix sessionTexture = this.session.inputMatrix;
                                Checks.checkNotNullParameter(sessionTexture, "transformationMatrix");
                                sourceState.multiply(sessionTexture.values);
                                renderSize.draw();
                            } catch (Throwable error2) {
                                cleanupError = error2;
                                break output;
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        try {
                            // When a video renderer is present, it receives the processed texture
                            // id and the output transform just computed for this output.
                            RenderPipeline videoRenderer = this.session.frameRenderer;
                            if (videoRenderer != null) {
                                int textureId = processed.getTextureId();
                                outputFrame.getTimestamp();
                                videoRenderer.render(textureId, this.session.outputMatrix);
                            }
                        } catch (Throwable error2) {
                            // The render target is released before the video error propagates; if
                            // release itself throws, that error is the one recorded instead.
                            try {
                                renderSize.target.release();
                                throw error2;
                            } catch (Throwable error3) {
                                cleanupError = error3;
                                break output;
                            }
                        }
                        try {
                            // Release happens before the swap. A surface that is no longer valid skips
                            // swapBuffers and only logs, without failing the frame.
                            renderSize.target.release();
                            Surface surface = outputSurface.getSurface();
                            if (surface.isValid()) {
                                outputSurface.swapBuffers();
                            } else {
                                LogHelper.LOGGER.info("LensCoreImageProcessor", "Surface [" + surface + "] is invalid, cannot swap buffers");
                            }
                        } catch (Throwable error2) {
                            cleanupError = error2;
                            break output;
                        }
                        try {
                            // On success, both the output frame and the processed texture are
                            // recycled before moving to the next entry.
                            outputFrame.recycle();
                            processed.recycle();
                            continue;
                        } catch (Throwable error2) {
                            failure = error2;
                            break;
                        }
                    }
                    // On the error path, the output frame is recycled and the stored error is
                    // rethrown; if recycling throws, that error replaces it in failure.
                    try {
                        outputFrame.recycle();
                        throw cleanupError;
                    } catch (Throwable error2) {
                        failure = error2;
                        break;
                    }
                }
                // Normal completion: the renderer's surface is made current again before
                // returning.
                EglSurfaceHolder rendererHandle = this.renderer.eglSurfaceHolder;
                CloseableResource rendererEgl = rendererHandle.core;
                EGLSurface rendererSurface = rendererHandle.eglSurface;
                ((EglContextManager) rendererEgl).makeCurrent(rendererSurface);
                return;
            }
        }
        // On the failure path, the renderer's surface is still restored. If that throws, its error
        // is attached to the original failure as suppressed, unless it is the same object, and the
        // original is rethrown.
        try {
            EglSurfaceHolder releaseHandle = this.renderer.eglSurfaceHolder;
            CloseableResource releaseEgl = releaseHandle.core;
            EGLSurface releaseSurface = releaseHandle.eglSurface;
            ((EglContextManager) releaseEgl).makeCurrent(releaseSurface);
        } catch (Throwable cleanupError) {
            if (failure != cleanupError) {
                ThrowableSuppressor.INSTANCE.addSuppressedException(failure, cleanupError);
            }
        }
        // sneakyThrow never returns normally; the outer throw only lets the method end here while
        // passing on checked throwables unwrapped.
        throw FrameRenderTask.<RuntimeException>sneakyThrow(failure);
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through without
        // callers having to declare it.
        throw (T) thrown;
    }
}
