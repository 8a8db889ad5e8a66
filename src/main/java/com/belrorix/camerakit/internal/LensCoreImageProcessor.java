/*
 * Renders camera input frames into a set of output surfaces through OpenGL ES. The constructor
 * makes a private EGL surface current, creates one external OES texture and subscribes to display
 * rotation. connectInput sends extended inputs to connectExtendedInput and all others to
 * connectPlainInput; both post their GL work to renderQueue, and each incoming frame becomes a
 * task on that queue. Outputs are attached and released on renderQueue in the outputs map, keyed
 * by output plus options, and every change to that map sets outputsChanged. The rotation fields
 * written by the listeners are read again for each frame, and close tears everything down with the
 * shared surface current.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Color;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LensCoreImageProcessor implements ImageProcessor, Closeable {

    private static final String LOG_TAG = "LensCoreImageProcessor";

    public final ComponentHost componentHost;
    public final EventSubject cameraLifecycle;
    public final GlWrapper glWrapper;
    public final CloseableResource resource;
    public final EglSurfaceHolder eglSurfaceHolder;
    public final int textureId;
    public final AtomicBoolean inputActive;
    public final ConcurrentHashMap<OutputKey, OutputConnection> outputs;
    public final AtomicBoolean outputsChanged;
    public final Action renderPassFactory;
    public final Observable2 processingDisplayRotation;
    public final Observable2 glFinishEnabled;
    public final Disposer disposer;
    public final Consumer3 renderQueue;
    public final TransformMatrix inputMatrix;
    public final TransformMatrix outputMatrix;
    public final AtomicDisposable pendingDisposable;
    /**
     * The render parameters each frame task works out when the outputs or the input change are sent
     * here, for the lens core to render by.
     */
    public final EventRelay configListener = new EventRelay();

    /**
     * Closed by close when it is non-null; nothing shown here assigns it.
     */
    public RenderPipeline frameRenderer;
    public int sensorOrientation;
    public int deviceRotation;
    /**
     * When non-null, this replaces sensorOrientation as the rotation used for frames.
     */
    public Integer rotationOverride;
    public ProcessingSize processingSize;
    /**
     * Volatile, so a write on one thread is seen by the render queue and the listener threads.
     */
    public volatile boolean active;

    public LensCoreImageProcessor(
            ComponentHost componentHost,
            ShaderCache shaderCache,
            TexturedQuadFactory texturedQuadFactory,
            EventSubject cameraLifecycle,
            GlWrapper glWrapper,
            CloseableResource resource,
            Observable2 processingDisplayRotationObservable,
            Observable2 defaultDisplayRotationObservable,
            Observable2 glFinishEnabledObservable,
            Consumer3 renderQueue
    ) {
        // The factory builds a new RenderPass on each call, using the cached shaders, quad factory
        // and GL wrapper passed here.
        final Action renderPassFactory = () -> new RenderPass(
                shaderCache,
                texturedQuadFactory,
                glWrapper
        );

        Checks.checkNotNullParameter(shaderCache, "shaderCache");
        Checks.checkNotNullParameter(texturedQuadFactory, "texturedQuadFactory");
        Checks.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
        Checks.checkNotNullParameter(glWrapper, "gles20Wrapper");
        Checks.checkNotNullParameter(renderPassFactory, "renderPassFactory");
        Checks.checkNotNullParameter(processingDisplayRotationObservable, "processingDisplayRotationObservable");
        Checks.checkNotNullParameter(defaultDisplayRotationObservable, "defaultDisplayRotationObservable");
        Checks.checkNotNullParameter(glFinishEnabledObservable, "glFinishEnabledObservable");

        this.componentHost = componentHost;
        this.cameraLifecycle = cameraLifecycle;
        this.glWrapper = glWrapper;
        this.resource = resource;
        this.renderPassFactory = renderPassFactory;
        this.processingDisplayRotation = processingDisplayRotationObservable;
        this.glFinishEnabled = glFinishEnabledObservable;
        this.renderQueue = renderQueue;

        // The holder's surface must be current before any GL call, because genTextures and the
        // texture parameter calls act on the current context. The cast requires resource to be an
        // EglContextManager; any other type throws ClassCastException here.
        eglSurfaceHolder = new EglSurfaceHolder(resource, glWrapper);
        ((EglContextManager) resource).makeCurrent(eglSurfaceHolder.eglSurface);

        int[] textures = new int[1];
        // Creates one texture name and binds it as GL_TEXTURE_EXTERNAL_OES, the target used for
        // camera and SurfaceTexture images. External textures only allow clamp-to-edge wrapping,
        // and linear filtering smooths scaling.
        glWrapper.genTextureChecked(textures);
        int textureId = textures[0];
        glWrapper.bindTextureChecked(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        glWrapper.externalTexParameteriChecked(GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        glWrapper.externalTexParameteriChecked(GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        glWrapper.externalTexParameteriChecked(GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        glWrapper.externalTexParameteriChecked(GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        this.textureId = textureId;

        inputActive = new AtomicBoolean();
        outputs = new ConcurrentHashMap<>();
        outputsChanged = new AtomicBoolean();
        inputMatrix = new TransformMatrix(3, null);
        outputMatrix = new TransformMatrix(3, null);
        pendingDisposable = new AtomicDisposable();
        // Stays 0×0 until a plain input connects and sets the real preview size.
        processingSize = new ProcessingSize(0, 0);
        active = true;
        disposer = new Disposer();

        // The subscription goes into the long-lived disposer, so it lasts until close.
        final DisplayRotationListener defaultDisplayRotationListener = new DisplayRotationListener(LensCoreImageProcessor.this);

        DisposableHelper.subscribeTracked(defaultDisplayRotationObservable, disposer, defaultDisplayRotationListener);
    }

    @Override
    public final void close() throws IOException {
        ((EglContextManager) eglSurfaceHolder.core).makeCurrent(eglSurfaceHolder.eglSurface);
        try {
            // Teardown order: rotation listeners, then components, renderer, the latest plain
            // input's disposer, every output connection, and finally the texture.
            disposer.dispose();
            componentHost.dispose();
            if (frameRenderer != null) {
                frameRenderer.close();
            }
            // pendingDisposable holds the disposer of the most recent plain input, which owns its
            // rotation subscriptions and input subscription.
            DisposableHelper2.dispose(pendingDisposable.disposable);
            for (OutputConnection output : outputs.values()) {
                output.close();
            }
            outputs.clear();

            glWrapper.deleteTextureChecked(new int[]{textureId});
        } finally {
            // Runs even if a teardown step threw, so the context is always released and the
            // private surface destroyed.
            Egl14Wrapper.makeNoContextCurrent(((EglContextManager) eglSurfaceHolder.core).display);
            Egl14Wrapper.destroySurface(((EglContextManager) eglSurfaceHolder.core).display, eglSurfaceHolder.eglSurface);
        }
    }

    @Override
    public final Closeable connectInput(Input input) {
        Checks.checkNotNullParameter(input, "input");
        // Uses the shared default options when the caller passes none.
        return connectInput(input, Collections.emptySet());
    }

    @Override
    public final Closeable connectOutput(Output output) {
        Checks.checkNotNullParameter(output, "output");
        return connectOutput(output, Collections.emptySet());
    }

    @Override
    public final Closeable observeRequiredCapabilities(Consumer onCapabilitiesRequested) {
        Checks.checkNotNullParameter(onCapabilitiesRequested, "onCapabilitiesRequested");

        // Maps, filters and composes the capability stream, then passes each remaining item to the
        // consumer; closing the returned Closeable disposes the subscription.
        return Disposables.toCloseable(componentHost.capabilities.observe()
                .map(CapabilityMapper.INSTANCE)
                .filter(CapabilityFilter.INSTANCE)
                .compose(Defaults.INSTANCE)
                .subscribe(
                        capability -> onCapabilitiesRequested.accept(capability),
                        Functions.ERROR_CONSUMER,
                        Functions.EMPTY_ACTION));
    }

    public final Closeable connectPlainInput(Input input, Set options) {
        // Set before the connect task is queued, so the flag is already true when that task runs.
        inputActive.set(true);
        // The returned Closeable shares this flag, so repeated closes shut the input subscription
        // only once.
        final AtomicBoolean detached = new AtomicBoolean(false);

        renderQueue.invoke(new InputConnectTask(this, detached, input, this));

        // The device rotation is reset to the sensor orientation before this input's rotation is
        // computed.
        deviceRotation = sensorOrientation;

        final int inputRotation = input.getRotationDegrees();

        // A front camera subtracts the device rotation and a back camera adds it; adding 360 keeps
        // the value non-negative before the modulo. With input 270 and device 90, front gives
        // (270-90+360)%360 = 180 and back gives (270+90)%360 = 0.
        final int rotation = input.getFacingFront() ?
                (inputRotation - deviceRotation + 360) % 360 :
                (inputRotation + deviceRotation) % 360;

        final TransformMatrix inputTransform = new TransformMatrix(3, null);
        final TransformMatrix textureTransform = new TransformMatrix(3, null);
        final TransformMatrix outputTransform = new TransformMatrix(3, null);
        final BooleanHolder rotated = new BooleanHolder();

        // True for 90 and 270 degrees, the cases where width and height are swapped below.
        rotated.value = input.getRotationDegrees() % 180 != 0;

        Input.Option.Crop.Center center = null;
        // Only the first Crop.Center option counts; any later ones are ignored.
        for (Object option : options) {
            if (option instanceof Input.Option.Crop.Center) {
                center = (Input.Option.Crop.Center) option;
                break;
            }
        }
        final CropBounds cropBounds;
        if (center != null) {
            // inputAspectRatio is the input ratio divided by the target ratio. A value above 1
            // means the input is too wide, so the width shrinks; below 1, the height shrinks.
            // `/2*2` rounds down to an even number. For 1920×1080 cropped to 1:1, the ratio is
            // 1.777…, so the width becomes 1920/1.777 = 1080 and the height stays 1080. For 4:3
            // the ratio is 1.333, giving 1440×1080.
            final float outputAspectRatio = (float) center.getAspectRatioNumerator() / (float) center.getAspectRatioDenominator();
            final float inputAspectRatio = (float) input.getWidth() / (float) input.getHeight() / outputAspectRatio;
            final TransformMatrix cropTransform = new TransformMatrix(3, null);
            // Fills cropTransform for the chosen aspect; CropBounds carries it next to the cropped
            // size.
            AspectCrop.applyCrop(
                    cropTransform,
                    center.getAspectRatioNumerator(),
                    center.getAspectRatioDenominator(),
                    false,
                    input.getWidth(),
                    input.getHeight(),
                    false);
            cropBounds = new CropBounds(
                    (int) (input.getWidth() / Math.max(inputAspectRatio, 1f)) / 2 * 2,
                    (int) (input.getHeight() / Math.max(1f / inputAspectRatio, 1f)) / 2 * 2,
                    cropTransform
            );
        } else {
            cropBounds = null;
        }

        final int inputFrameWidth, inputFrameHeight;

        // The frame size is the cropped size when a crop applies, otherwise the full input size.
        if (cropBounds != null) {
            inputFrameWidth = ((Number) cropBounds.first).intValue();
        } else {
            inputFrameWidth = input.getWidth();
        }

        if (cropBounds != null) {
            inputFrameHeight = ((Number) cropBounds.second).intValue();
        } else {
            inputFrameHeight = input.getHeight();
        }

        final Pair dimensionsTransformed;

        // A rotated frame swaps its sides; for example, 1920×1080 at 90 degrees gives a 1080×1920
        // preview.
        if (!rotated.value) {
            dimensionsTransformed = new Pair(inputFrameWidth, inputFrameHeight);
        } else {
            dimensionsTransformed = new Pair(inputFrameHeight, inputFrameWidth);
        }

        final IntHolder previewWidth = new IntHolder();
        previewWidth.value = ((Number) dimensionsTransformed.first).intValue();
        final IntHolder previewHeight = new IntHolder();
        previewHeight.value = ((Number) dimensionsTransformed.second).intValue();
        // Publishes the post-crop, post-rotation size of this input.
        this.processingSize = new ProcessingSize(previewWidth.value, previewHeight.value);

        // These holders are created once per connection, and the same instances go into every
        // frame task posted for it.
        final ValueHolder renderMode = new ValueHolder();
        renderMode.value = CaptureMode.PREVIEW;
        final ValueHolder outputSize = new ValueHolder();
        outputSize.value = new ProcessingSize(previewWidth.value, previewHeight.value);
        // This disposer is separate from the processor-wide one. It collects this input's two
        // subscriptions and the action that closes the input.
        final Disposer disposer = new Disposer();
        // Stores this disposer as the pending one, so close disposes it, and disposes the previous
        // plain input's disposer before this input subscribes.
        DisposableHelper2.set(pendingDisposable.disposable, disposer);
        final ProcessingRotationListener processingRotationListener = new ProcessingRotationListener(LensCoreImageProcessor.this);
        final DefaultRotationListener defaultRotationListener = new DefaultRotationListener(LensCoreImageProcessor.this);

        DisposableHelper.subscribeTracked(processingDisplayRotation, disposer, processingRotationListener);
        // glFinishEnabled is observed here with a DefaultRotationListener.
        DisposableHelper.subscribeTracked(glFinishEnabled, disposer, defaultRotationListener);

        // Each item the input emits posts one frame render that carries this connection's fixed
        // values and holders.
        final Closeable inputObservingDisposable = input.subscribeTo((Consumer<Input>) inputData -> postFrameRender(
                LensCoreImageProcessor.this,
                rotation,
                input,
                renderMode,
                outputSize,
                previewWidth,
                previewHeight,
                rotated,
                inputFrameWidth,
                inputFrameHeight,
                textureTransform,
                inputTransform,
                cropBounds,
                outputTransform,
                options,
                inputData));

        // When the disposer is disposed, this closes the input subscription; closeForAction
        // rethrows any close failure unchecked.
        final Action closeAction = () -> closeForAction(inputObservingDisposable);
        disposer.add(new ActionDisposable(closeAction));

        // The returned Closeable only closes the input subscription, at most once. It does not
        // dispose the rotation subscriptions held in the disposer.
        return () -> {
            closeOnce(detached, inputObservingDisposable);
        };
    }

    public static final void postFrameRender(
            LensCoreImageProcessor processor,
            int orientation,
            Input input,
            ValueHolder renderMode,
            ValueHolder outputSize,
            IntHolder previewWidth,
            IntHolder previewHeight,
            BooleanHolder rotated,
            int inputFrameWidth,
            int inputFrameHeight,
            TransformMatrix textureTransform,
            TransformMatrix inputTransform,
            CropBounds cropBounds,
            TransformMatrix outputTransform,
            Set options,
            Input frame
    ) {
        // The override and sensor orientation are read again for every frame, so a change made by
        // a listener applies from the next frame.
        final Integer rotationOverride = processor.rotationOverride;
        final int actualRotation = rotationOverride != null ? rotationOverride.intValue() : processor.sensorOrientation;
        // How far the effective rotation is from the sensor orientation. With sensor 90 and
        // override 180, this gives 90.
        final int deviceRotation = (actualRotation - processor.sensorOrientation + 360) % 360;
        // This is the reverse of the connect-time formula: a front camera adds and a back camera
        // subtracts. With orientation 90 and actual 270, back gives (90-270+360)%360 = 180 and
        // front gives 0.
        final int rotation = input.getFacingFront() ?
                (orientation + actualRotation) % 360 :
                (orientation - actualRotation + 360) % 360;
        // All GL work for the frame runs in FrameRenderTask on the render queue, never on the
        // thread that delivered the frame.
        processor.renderQueue.invoke(new FrameRenderTask(
                processor,
                processor,
                frame,
                processor,
                renderMode,
                outputSize,
                previewWidth,
                previewHeight,
                rotated,
                rotation,
                inputFrameWidth,
                inputFrameHeight,
                textureTransform,
                inputTransform,
                cropBounds,
                outputTransform,
                actualRotation,
                options,
                deviceRotation,
                rotation,
                rotated
        ));
    }

    @Override
    public final Closeable connectInput(Input input, Set options) {
        Checks.checkNotNullParameter(input, "input");
        Checks.checkNotNullParameter(options, "options");

        LogHelper.LOGGER.info(LOG_TAG, "Input available " + input + ", width: " + input.getWidth() + ", height: " + input.getHeight());

        // Extended inputs carry their own rotation and facing fields and take a separate path;
        // every other Input uses the crop-aware plain path.
        if (input instanceof ExtendedInput) {
            return connectExtendedInput((ExtendedInput) input, options);
        } else {
            return connectPlainInput(input, options);
        }
    }

    @Override
    public final Closeable connectOutput(Output output, Set options) {
        Checks.checkNotNullParameter(output, "output");
        Checks.checkNotNullParameter(options, "options");

        final AtomicBoolean detached = new AtomicBoolean(false);
        // The key includes the options, so one output connected with two option sets gives two
        // separate entries.
        final OutputKey key = new OutputKey(output, options);

        // When the key is already connected, nothing is queued, but the returned Closeable still
        // removes whatever connection holds that key.
        if (!outputs.containsKey(key)) {
            if (output instanceof Output.BackedBySurfaceTexture) {
                // The Surface is created inside the task, so it is made on the render queue. It is
                // flagged as internal so that attachOutput releases it if no connection uses it.
                renderQueue.invoke((Runnable) () -> attachOutput(
                        detached,
                        output,
                        options,
                        LensCoreImageProcessor.this,
                        key,
                        new Surface(((Output.BackedBySurfaceTexture) output).getSurfaceTexture()),
                        true));
            } else if (output instanceof Output.BackedBySurface) {
                // A caller-supplied Surface is flagged as external, so attachOutput never releases
                // it.
                renderQueue.invoke((Runnable) () -> attachOutput(
                        detached,
                        output,
                        options,
                        LensCoreImageProcessor.this,
                        key,
                        ((Output.BackedBySurface) output).getSurface(),
                        false));
            }

        }

        return () -> {
            detachOutput(detached, LensCoreImageProcessor.this, output, key, options);
        };
    }

    public static final void dispatchInput(
            LensCoreImageProcessor processor,
            ExtendedInput extendedInput,
            Set options,
            int rotation,
            Input input
    ) {
        // Posts one dispatch task per frame. The rotation was fixed when the input connected.
        processor.renderQueue.invoke(new InputDispatchTask(
                processor,
                extendedInput,
                options,
                rotation,
                processor
        ));
    }

    public final Closeable connectExtendedInput(ExtendedInput extendedInput, Set options) {
        // Computed once here, so later changes to the rotation fields do not affect this input.
        // For example, with rotationDegrees 90, this.deviceRotation 0, a back camera, no override
        // and sensor 90: (90+0)%360 = 90, then (90-90+360)%360 = 0.
        final int currentFrameRotation = extendedInput.rotationDegrees;
        final int deviceRotation;
        deviceRotation = extendedInput.facingFront ?
                (currentFrameRotation - this.deviceRotation + 360) % 360 :
                (currentFrameRotation + this.deviceRotation) % 360;

        final int overriddenRotation = this.rotationOverride != null ?
                this.rotationOverride :
                this.sensorOrientation;

        final int rotation = extendedInput.facingFront ?
                (deviceRotation + overriddenRotation) % 360 :
                (deviceRotation - overriddenRotation + 360) % 360;
        // The input is registered on the render queue before frames start to flow.
        renderQueue.invoke(new InputRegisterTask(
                this,
                extendedInput,
                LensCoreImageProcessor.this));
        // The subscription is returned as-is, so closing it only stops frames; it does not touch
        // pendingDisposable.
        return extendedInput.subscribeTo((Consumer<Input>) nextInput ->
                dispatchInput(LensCoreImageProcessor.this, extendedInput, options, rotation, nextInput));
    }

    /**
     * Adapts close to an Action that returns Unit; an IOException goes through rethrow, unchecked.
     */
    public static final Unit2 closeForAction(Closeable closeable) {
        try {
            closeable.close();
            return Unit2.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void closeOnce(
            AtomicBoolean closed,
            Closeable closeable
    ) throws IOException {
        // Only the caller that wins the compareAndSet closes; every later or concurrent call does
        // nothing.
        if (closed.compareAndSet(false, true)) {
            closeable.close();
        }
    }

    public static final void attachOutput(
            AtomicBoolean cancelled,
            Output output,
            Set options,
            LensCoreImageProcessor lensCoreImageProcessor,
            OutputKey key,
            Surface outputSurface,
            boolean surfaceCreatedInternally
    ) {
        // Runs on the render queue. The cancelled flag is set by the Closeable from connectOutput,
        // possibly on another thread.
        OutputConnection connection = null;
        if (cancelled.get()) {
            LogHelper.LOGGER.info(LOG_TAG, "Connection to [" + output + "] has been cancelled");
        } else {
            LogHelper.LOGGER.info(LOG_TAG, "Connecting new output: " + output + " with options: " + options);
            WindowSurfaceConnection attachedOutput;
            try {
                // Creation failures are only logged; the connection stays null, and the cleanup at
                // the end releases an internal surface.
                attachedOutput = new WindowSurfaceConnection(
                        outputSurface,
                        lensCoreImageProcessor.resource,
                        lensCoreImageProcessor.glWrapper,
                        surfaceCreatedInternally
                );
            } catch (IllegalArgumentException e) {
                LogHelper.LOGGER.warn(LOG_TAG, "Could not create connection to [" + output + "] due to: " + e.getMessage());
                attachedOutput = null;
            } catch (GlException e) {
                LogHelper.LOGGER.error(LOG_TAG, e, "Could not create connection to [" + output + "] due to a GL error");
                attachedOutput = null;
            }

            if (attachedOutput != null) {
                // This is checked again because the output may have been closed while the window
                // surface was being created; a connection made after that is released straight
                // away.
                if (cancelled.get()) {
                    LogHelper.LOGGER.info(LOG_TAG, "Connection to [" + output + "] has been closed while creating window surface, releasing it");
                    lensCoreImageProcessor.releaseConnection(attachedOutput);
                } else if (!attachedOutput.surface.isValid()) {
                    LogHelper.LOGGER.info(LOG_TAG, "Connection to [" + output + "] is not possible due to its surface being invalid");
                    lensCoreImageProcessor.releaseConnection(attachedOutput);
                } else {
                    // A connection already stored under the same key is replaced and released, so
                    // each key holds at most one live connection.
                    final OutputConnection previous = lensCoreImageProcessor.outputs.put(key, attachedOutput);
                    lensCoreImageProcessor.outputsChanged.set(true);
                    if (previous != null) {
                        lensCoreImageProcessor.releaseConnection(previous);
                    }
                    LogHelper.LOGGER.info(LOG_TAG, "Connected output: " + output);
                }

                // Set even when the connection was released above, so the internal surface is not
                // released a second time below.
                connection = attachedOutput;
            }
        }

        // Releases the Surface only when it was created internally, no connection took it, and it
        // is still valid.
        if (connection == null && surfaceCreatedInternally && outputSurface.isValid()) {
            outputSurface.release();
            LogHelper.LOGGER.info(LOG_TAG, "Released unused surface: " + outputSurface + " created for output: " + output);
        }
    }

    public static final void detachOutput(
            AtomicBoolean cancelled,
            LensCoreImageProcessor lensCoreImageProcessor,
            Output output,
            OutputKey key,
            Set options
    ) {
        // Only the first close queues a release; later closes return at once.
        if (cancelled.compareAndSet(false, true)) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);

            lensCoreImageProcessor.renderQueue.invoke((Runnable) () ->
                    releaseOutput(lensCoreImageProcessor, key, countDownLatch, output, options));
            try {
                // Waits at most one second for the render queue. On timeout it logs and returns
                // while the release may still run later. An interrupt is rethrown unchecked.
                if (!countDownLatch.await(1, TimeUnit.SECONDS)) {
                    LogHelper.LOGGER.warn(LOG_TAG, "Timed out while waiting to release output: " + output);
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }
    }

    public final void releaseConnection(OutputConnection connection) {
        // Closes the connection with the shared surface current. The close still runs if
        // makeCurrent failed. If both fail, the close error is added as suppressed to the
        // makeCurrent error, and that error is thrown; everything leaves unchecked.
        try {
            Throwable error;
            try {
                ((EglContextManager) eglSurfaceHolder.core).makeCurrent(eglSurfaceHolder.eglSurface);
                error = null;
            } catch (Throwable th) {
                error = th;
            }
            try {
                connection.close();
            } catch (Throwable th) {
                if (error == null) {
                    throw th;
                }
                if (error != th) {
                    ThrowableSuppressor.INSTANCE.addSuppressedException(error, th);
                }
                throw error;
            }
            if (error != null) {
                throw error;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void clearConnection(OutputConnection connection, int color) {
        // Does nothing on an invalid surface, so an output whose surface is already gone is
        // skipped.
        if (!connection.getSurface().isValid()) {
            return;
        }
        connection.bind();
        // Converts the packed ARGB color to 0–1 channels; for example, 0xFF000000 becomes (0, 0,
        // 0, 1).
        glWrapper.clearColorChecked(
                (float) Color.red(color) / 255,
                (float) Color.green(color) / 255,
                (float) Color.blue(color) / 255,
                (float) Color.alpha(color) / 255);
        glWrapper.clearChecked();
        connection.unbind();
    }

    public static final void releaseOutput(
            LensCoreImageProcessor lensCoreImageProcessor,
            OutputKey key,
            CountDownLatch countDownLatch,
            Output output,
            Set options
    ) {
        try {
            // outputsChanged is set even when the key held no connection.
            final OutputConnection connection = lensCoreImageProcessor.outputs.remove(key);
            lensCoreImageProcessor.outputsChanged.set(true);
            if (connection != null) {
                LogHelper.LOGGER.info(LOG_TAG, "Attempting to release output: " + output);
                try {
                    // makes the GlException handler below reachable for the compiler
                    if (false) {
                        throw (GlException) null;
                    }
                    // ClearOnDisconnect clears the surface to its color before release, and
                    // IgnoreDeviceRotation is skipped. Any other option throws
                    // NoWhenBranchException, which still passes through both finally
                    // blocks.
                    for (Output.Option option : (Set<Output.Option>) options) {
                        if (option instanceof Output.Option.ClearOnDisconnect) {
                            lensCoreImageProcessor.clearConnection(
                                    connection, ((Output.Option.ClearOnDisconnect) option).getColor());
                        } else if (!(option instanceof Output.Option.IgnoreDeviceRotation)) {
                            throw new NoWhenBranchException();
                        }
                    }
                } catch (GlException e) {
                    LogHelper.LOGGER.error(LOG_TAG, e, "Could not apply options " + options + " to [" + output + "] on disconnect due to a GL error");
                } finally {
                    // The connection is always released, whether or not the options succeeded.
                    lensCoreImageProcessor.releaseConnection(connection);
                }
                LogHelper.LOGGER.info(LOG_TAG, "Released output: " + output);
            }
        } finally {
            // The latch is counted down on every path, so detachOutput does not wait out its full
            // timeout when release fails.
            countDownLatch.countDown();
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The method never
        // returns normally; the RuntimeException return type only lets callers write throw
        // rethrow(th).
        throw (T) thrown;
    }
}
