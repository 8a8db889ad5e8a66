/*
 * Records GL textures into an H.264 video file. prepare creates the encoder with an input Surface,
 * a MediaMuxer for the output path, and an EGL window surface built from the caller's current
 * context. render draws each texture into that surface through a lazily built pipeline, stamps it
 * with time since the first frame and swaps buffers, while drainEncoder moves encoded output into
 * the muxer. finish flushes the encoder to end of stream. State moves only through UNPREPARED,
 * RECORDING and RELEASED, and every public method is synchronized on the writer.
 */
package com.belrorix.camerakit.internal;

import android.content.res.Resources;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import com.dalmenix.sdk.media.VideoWriter;
import com.dalmenix.sdk.media.VideoWriterException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class MediaCodecVideoWriter implements VideoWriter {
    public final Egl14Wrapper egl;
    /**
     * Shared GL helper passed to every render object and to the window surface.
     */
    public final GlWrapper clock;
    public final Resources resources;
    public final int width;
    public final int height;
    public final String outputPath;
    /**
     * Only moves forward: prepare sets RECORDING, release sets RELEASED, and no path returns to
     * UNPREPARED.
     */
    public WriterState state;

    public MediaMuxer muxer;
    public MediaCodec codec;
    public final MediaCodec.BufferInfo bufferInfo;
    /**
     * Stays -1 until the encoder reports its output format and drainEncoder adds the track.
     */
    public int trackIndex;
    /**
     * Samples are written, and the muxer stopped in release, only once this is true.
     */
    public boolean muxerStarted;
    public EglContextManager eglCore;
    public EglWindowSurface eglSurface;
    public RenderResources encoderTarget;
    public RenderPipeline pipeline;
    /**
     * -1 means no frame has been rendered yet; finish rejects that case.
     */
    public long startTimeNanos;

    public MediaCodecVideoWriter(Resources resources, String uri, int width, int height) {
        this.resources = resources;
        // The encoder needs even dimensions
        this.width = width & -2;
        // Clearing the low bit rounds odd sizes down, so 1081 becomes 1080. An input of 1 becomes
        // 0, which prepare then rejects.
        this.height = height & -2;
        String path = Uri.parse(uri).getPath();
        // Falls back to the raw string when the URI has no path component.
        this.outputPath = path == null ? uri : path;
        this.state = WriterState.UNPREPARED;
        this.bufferInfo = new MediaCodec.BufferInfo();
        this.trackIndex = -1;
        this.egl = new Egl14Wrapper();
        this.clock = new GlWrapper();
        this.startTimeNanos = -1;
    }

    /**
     * Built on first render while the encoder's EGL surface is current. encoderTarget is kept so
     * release can free it separately from the pipeline.
     */
    public final RenderPipeline createPipeline() {
        RenderResources renderResources = new RenderResources(this.resources, this.clock);
        this.encoderTarget = renderResources;
        RenderPipeline renderPipeline = new RenderPipeline(renderResources, new TextureRenderer(this.clock), this.clock);
        renderPipeline.setOutputConfig(new TextureConfig(this.width, this.height, TextureTarget.TEXTURE_2D));
        renderPipeline.initialize();
        return renderPipeline;
    }

    /**
     * Without endOfStream it polls without waiting and returns as soon as no buffer is ready. With
     * it, it signals end of input and waits 10 ms per poll, giving up after 100 empty polls (about
     * one second) if no end-of-stream buffer arrives. It does nothing when codec or muxer is null,
     * that is before prepare or after release.
     */
    public final void drainEncoder(boolean endOfStream) {
        MediaCodec mediaCodec = this.codec;
        if (mediaCodec != null) {
            MediaMuxer mediaMuxer = this.muxer;
            if (mediaMuxer != null) {
                if (endOfStream) {
                    mediaCodec.signalEndOfInputStream();
                }
                long timeoutUs = 0;
                if (endOfStream) {
                    timeoutUs = 10000;
                }
                int retries = 0;
                while (true) {
                    int dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(this.bufferInfo, timeoutUs);
                    // -1: no output available yet
                    if (dequeueOutputBuffer == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        if (!endOfStream) {
                            return;
                        }
                        retries++;
                        // retries counts only empty polls and is never reset when a buffer does
                        // arrive.
                        if (retries > 100) {
                            LogHelper.LOGGER.warn("MediaCodecVideoWriter", "Encoder did not signal end of stream; giving up flush");
                            return;
                        }
                    } else if (dequeueOutputBuffer != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        if (dequeueOutputBuffer >= 0) {
                            ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(dequeueOutputBuffer);
                            MediaCodec.BufferInfo bufferInfo2 = this.bufferInfo;
                            // Codec config data is not written as a sample
                            if ((bufferInfo2.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                bufferInfo2.size = 0;
                            }
                            MediaCodec.BufferInfo bufferInfo3 = this.bufferInfo;
                            // Output produced before the muxer has started is released without
                            // being written.
                            if (bufferInfo3.size > 0 && this.muxerStarted && outputBuffer != null) {
                                ((Buffer) outputBuffer).position(bufferInfo3.offset);
                                MediaCodec.BufferInfo bufferInfo4 = this.bufferInfo;
                                ((Buffer) outputBuffer).limit(bufferInfo4.offset + bufferInfo4.size);
                                mediaMuxer.writeSampleData(this.trackIndex, outputBuffer, this.bufferInfo);
                            }
                            // Each dequeued buffer goes back to the codec whether or not it was
                            // written.
                            mediaCodec.releaseOutputBuffer(dequeueOutputBuffer, false);
                            // End of stream reached
                            if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                return;
                            }
                        }
                    } else if (!this.muxerStarted) {
                        // -2: output format changed, the muxer can start now
                        this.trackIndex = mediaMuxer.addTrack(mediaCodec.getOutputFormat());
                        // Because of the muxerStarted check, only the first format change adds a
                        // track and starts the muxer; later ones are ignored.
                        mediaMuxer.start();
                        this.muxerStarted = true;
                    }
                }
            }
        }
    }

    @Override
    public synchronized void prepare() throws VideoWriterException {
        // prepare can run only once, from UNPREPARED; after a successful prepare or a release it
        // throws.
        if (this.state != WriterState.UNPREPARED) {
            throw new VideoWriterException("prepare() called in invalid state: " + this.state);
        }
        int i = this.width;
        if (i <= 0 || this.height <= 0) {
            throw new VideoWriterException("Invalid output size " + this.width + 'x' + this.height);
        }
        Surface createInputSurface = null;
        try {
            MediaFormat createVideoFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, i, this.height);
            createVideoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // 0.15 bits per pixel per frame at 30 fps: 1280x720 gives 1280*720*30*0.15 = 4,147,200
            // bits per second, rounded up.
            createVideoFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) Math.ceil((double) this.width * this.height * 30 * 0.15f));
            createVideoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            // One key frame per second.
            createVideoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            MediaCodec createEncoderByType = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            Checks.checkNotNullExpressionValue(createEncoderByType, "createEncoderByType(...)");
            this.codec = createEncoderByType;
            createEncoderByType.configure(createVideoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input surface is created after configure and before start, the order MediaCodec
            // needs for surface input.
            createInputSurface = createEncoderByType.createInputSurface();
            Checks.checkNotNullExpressionValue(createInputSurface, "createInputSurface(...)");
            createEncoderByType.start();
            this.muxer = new MediaMuxer(this.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Created with the EGL context that is current on the calling thread at prepare time.
            EglContextManager eglContextManager = new EglContextManager(GlesVersion.GLES20, Objects.requireNonNull(this.egl), Egl14Wrapper.getCurrentContext());
            this.eglCore = eglContextManager;
            this.eglSurface = new EglWindowSurface(createInputSurface, eglContextManager, this.clock, false);
            this.state = WriterState.RECORDING;
        } catch (Exception e) {
            // release frees whatever was created before the failure, leaving the writer RELEASED.
            release();
            if (createInputSurface != null) {
                createInputSurface.release();
            }
            throw new VideoWriterException("Failed to prepare MediaCodec video writer", e);
        }
    }

    @Override
    public synchronized void render(int textureId, float[] transform) throws VideoWriterException {
        Checks.checkNotNullParameter(transform, "transform");
        // Frames that arrive before prepare or after release are dropped silently rather than
        // throwing.
        if (this.state != WriterState.RECORDING) {
            return;
        }
        EglWindowSurface windowSurface = this.eglSurface;
        if (windowSurface != null) {
            Egl14Wrapper egl14Wrapper = this.egl;
            Checks.checkNotNullParameter(egl14Wrapper, "egl14Wrapper");
            // Captures the caller's current display, surfaces and context so the finally block can
            // put them back after drawing into the encoder surface.
            EglStateRestorer restorer = new EglStateRestorer(egl14Wrapper, Egl14Wrapper.getCurrentDisplay(), Egl14Wrapper.getCurrentSurface(EGL14.EGL_DRAW), Egl14Wrapper.getCurrentSurface(EGL14.EGL_READ), Egl14Wrapper.getCurrentContext());
            try {
                ((EglContextManager) windowSurface.context).makeCurrent(windowSurface.surface);
                RenderPipeline renderPipeline = this.pipeline;
                if (renderPipeline == null) {
                    renderPipeline = createPipeline();
                    this.pipeline = renderPipeline;
                }
                // Non-blocking drain of output from earlier frames before this frame is drawn.
                drainEncoder(false);
                if (this.startTimeNanos == -1) {
                    // The first frame sets the zero point, so its timestamp is close to 0 ns. A
                    // frame rendered 33 ms later carries about 33,000,000 ns.
                    this.startTimeNanos = System.nanoTime();
                }
                TransformMatrix matrix = new TransformMatrix(3, null);
                System.arraycopy(transform, 0, matrix.values, 0, transform.length);
                renderPipeline.render(textureId, matrix);
                long nanoTime = System.nanoTime() - this.startTimeNanos;
                EglContextManager contextManager = (EglContextManager) windowSurface.context;
                EGLSurface surface = windowSurface.surface;
                Checks.checkNotNullParameter(surface, "eglSurface");
                EGLDisplay display = contextManager.display;
                // Sets the frame's presentation time before swapBuffers submits it to the encoder
                // surface.
                Egl14Wrapper.setPresentationTime(display, surface, nanoTime);
                ((EglContextManager) windowSurface.context).swapBuffers(windowSurface.surface);
            } catch (Exception e) {
                // A render failure releases the writer, so later renders are ignored and finish
                // throws.
                release();
                throw new VideoWriterException("Failed to render frame", e);
            } finally {
                restorer.restore();
            }
        }
    }

    @Override
    public synchronized void finish() throws VideoWriterException {
        if (this.state != WriterState.RECORDING) {
            throw new VideoWriterException("finish() called in invalid state: " + this.state);
        } else if (this.startTimeNanos == -1) {
            release();
            throw new VideoWriterException("finish() called before any frame was rendered");
        } else {
            Egl14Wrapper egl14Wrapper = this.egl;
            Checks.checkNotNullParameter(egl14Wrapper, "egl14Wrapper");
            EglStateRestorer restorer = new EglStateRestorer(egl14Wrapper, Egl14Wrapper.getCurrentDisplay(), Egl14Wrapper.getCurrentSurface(EGL14.EGL_DRAW), Egl14Wrapper.getCurrentSurface(EGL14.EGL_READ), Egl14Wrapper.getCurrentContext());
            try {
                EglWindowSurface windowSurface = this.eglSurface;
                if (windowSurface != null) {
                    ((EglContextManager) windowSurface.context).makeCurrent(windowSurface.surface);
                }
                // Waits until the end-of-stream buffer arrives or the retry limit is reached.
                drainEncoder(true);
            } catch (Exception e) {
                throw new VideoWriterException("Failed to finish video write", e);
            } finally {
                // release runs on both success and failure, so finish always leaves the writer
                // RELEASED. restore runs after it so the caller's EGL state comes back even though
                // release made nothing current.
                release();
                restorer.restore();
            }
        }
    }

    @Override
    public synchronized void release() {
        // Repeat calls return immediately because the state is set to RELEASED before any
        // teardown.
        if (this.state == WriterState.RELEASED) {
            return;
        }
        this.state = WriterState.RELEASED;
        // Each step has its own try, so one failure is logged and the rest still run. The encoder
        // surface is made current first so the pipeline and its resources can be freed. Then
        // nothing is made current, the surface and context are closed, the codec is stopped before
        // it is released, and the muxer is stopped only if started and then released.
        try {
            EglWindowSurface windowSurface = this.eglSurface;
            if (windowSurface != null) {
                ((EglContextManager) windowSurface.context).makeCurrent(windowSurface.surface);
            }
        } catch (Exception e) {
            LogHelper.LOGGER.error("MediaCodecVideoWriter", e, "Ignoring error while releasing video writer");
        }
        try {
            Renderer renderer = this.pipeline;
            if (renderer != null) {
                renderer.close();
            }
        } catch (Exception e) {
            LogHelper.LOGGER.error("MediaCodecVideoWriter", e, "Ignoring error while releasing video writer");
        }
        try {
            RenderResources renderResources = this.encoderTarget;
            if (renderResources != null) {
                renderResources.release();
            }
        } catch (Exception e) {
            LogHelper.LOGGER.error("MediaCodecVideoWriter", e, "Ignoring error while releasing video writer");
        }
        try {
            EglWindowSurface windowSurface = this.eglSurface;
            if (windowSurface != null) {
                EglContextManager contextManager = (EglContextManager) windowSurface.context;
                EGLDisplay display = contextManager.display;
                Egl14Wrapper.makeNoContextCurrent(display);
            }
        } catch (Exception e) {
            LogHelper.LOGGER.error("MediaCodecVideoWriter", e, "Ignoring error while releasing video writer");
        }
        try {
            EglWindowSurface windowSurface = this.eglSurface;
            if (windowSurface != null) {
                windowSurface.close();
            }
        } catch (Exception e) {
            LogHelper.LOGGER.error("MediaCodecVideoWriter", e, "Ignoring error while releasing video writer");
        }
        try {
            EglContextManager eglContextManager = this.eglCore;
            if (eglContextManager != null) {
                eglContextManager.close();
            }
        } catch (Exception e) {
            LogHelper.LOGGER.error("MediaCodecVideoWriter", e, "Ignoring error while releasing video writer");
        }
        try {
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                mediaCodec.stop();
            }
        } catch (Exception e) {
            LogHelper.LOGGER.error("MediaCodecVideoWriter", e, "Ignoring error while releasing video writer");
        }
        try {
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                mediaCodec.release();
            }
        } catch (Exception e) {
            LogHelper.LOGGER.error("MediaCodecVideoWriter", e, "Ignoring error while releasing video writer");
        }
        try {
            // A muxer that never started is not stopped; it is only released below.
            if (this.muxerStarted) {
                MediaMuxer mediaMuxer = this.muxer;
                if (mediaMuxer != null) {
                    mediaMuxer.stop();
                }
            }
        } catch (Exception e) {
            LogHelper.LOGGER.error("MediaCodecVideoWriter", e, "Ignoring error while releasing video writer");
        }
        try {
            MediaMuxer mediaMuxer = this.muxer;
            if (mediaMuxer != null) {
                mediaMuxer.release();
            }
        } catch (Exception e) {
            LogHelper.LOGGER.error("MediaCodecVideoWriter", e, "Ignoring error while releasing video writer");
        }
        // Clearing the references makes drainEncoder and later release steps see null and skip the
        // freed objects.
        this.pipeline = null;
        this.encoderTarget = null;
        this.eglSurface = null;
        this.eglCore = null;
        this.codec = null;
        this.muxer = null;
    }
}
