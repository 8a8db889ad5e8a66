// Stand-in for the lens renderer core (com.dalmenix.sdk's native LensCore behind LSCoreManagerWrapper),
// which draws the applied lens onto each camera frame on its own render thread. This one draws
// nothing: each frame is loaded into the texture it shares with the native side, used under its
// guard and passed on unchanged; the applied lens is only recorded. start() is the core's start:
// everything the renderer looks up before its first frame (its fonts among them) belongs there.
// The core writes its log through the logger of the configuration it is built with.
package com.dalmenix.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dalmenix.sdk.domain.CoreConfiguration;
import com.dalmenix.sdk.domain.FontFamilyInfo;
import com.dalmenix.sdk.domain.SharedResources.FenceType;
import com.dalmenix.sdk.domain.SharedResources.SharedTextureGuard;
import com.dalmenix.sdk.domain.SharedResources.TextureType;
import com.dalmenix.sdk.domain.TrackingRequirement;

import com.dalmenix.sdk.audio.ScenariumAudioPlaybackService;
import com.dalmenix.sdk.domain.CrashCrumb;
import com.dalmenix.sdk.domain.LensDescriptor;
import com.dalmenix.sdk.listener.LensLifecycleListener;
import com.dalmenix.sdk.domain.RecordingState;
import com.dalmenix.sdk.listener.AnalyticsListener;
import com.dalmenix.sdk.listener.CryptographyDelegate;
import com.dalmenix.sdk.listener.NativeExceptionListener;
import com.dalmenix.sdk.listener.UriListener;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LSCoreManagerWrapper implements RenderScheduler {
    private final Handler renderHandler;
    private final Logger logger;
    /** The texture the frames are loaded into; made on the render thread with the first frame. */
    private NativeSharedTexture frameTexture;
    private int frameTextureName;
    private boolean started;
    private boolean released;
    private volatile String appliedLensId;
    private volatile MetricsListener metricsListener;
    private FontFamilyInfo[] fallbackFonts;
    private final FramePipeline framePipeline = new FramePipeline();

    public LSCoreManagerWrapper(Context context, CoreConfiguration configuration) {
        logger = configuration.getInstrumentationDelegatesFactory().newLogger();
        HandlerThread renderThread = new HandlerThread("LensCoreRender");
        renderThread.start();
        renderHandler = new Handler(renderThread.getLooper());
    }

    @Override
    public void post(Runnable runnable) {
        renderHandler.post(runnable);
    }

    @Override
    public void postOrRunIfSameThread(Runnable runnable) {
        if (Looper.myLooper() == renderHandler.getLooper()) runnable.run(); else post(runnable);
    }

    /** Starts the core; frames can be processed only after this. Starting twice is harmless. */
    public void start() {
        if (released) throw new IllegalStateException("The core is released");
        fallbackFonts = FallbackFontFamilyParser.newInstance(true).getFallbackFontFamiliesForLanguage(
                FallbackFontFamilyParser.findFontsXmlFile(), Locale.getDefault().getLanguage());
        started = true;
        logger.log(Logger.LogLevel.INFO, "Started with " + fallbackFonts.length + " fallback font families");
    }

    /** Renders the applied lens onto [frame], on the render thread; the stand-in returns the frame as it is. */
    public Bitmap processFrame(Bitmap frame) {
        if (!started || released) throw new IllegalStateException("The core is not running");
        if (frameTexture == null) {
            int[] name = new int[1];
            GLES20.glGenTextures(1, name, 0);
            frameTextureName = name[0];
            frameTexture = (NativeSharedTexture) NativeSharedTexture.createAndSync(
                    frameTextureName, TextureType.TEXTURE_2D, FenceType.GL_SYNC);
        }
        try (SharedTextureGuard guard = frameTexture.useTexture()) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTextureName);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frame, 0);
            return frame;
        }
    }

    /** Makes [lensId] the lens drawn on the following frames. */
    public void applyLens(String lensId) {
        if (!started || released) throw new IllegalStateException("The core is not running");
        appliedLensId = lensId;
        logger.log(Logger.LogLevel.INFO, "Applied lens " + lensId);
    }

    /** Applies the lens the descriptor names; the stand-in loads nothing, so all ways of applying are one. */
    public void applyLens(LensDescriptor descriptor) {
        applyLens(descriptor.getId());
    }

    public void applyLensAsync(LensDescriptor descriptor) {
        applyLens(descriptor.getId());
    }

    public void applyLensWhenLoaded(LensDescriptor descriptor) {
        applyLens(descriptor.getId());
    }

    /** Loads a lens ahead of its use without applying it; the stand-in has nothing to load. */
    public void addLensAsync(LensDescriptor descriptor) {
    }

    /** The listener of the applied lenses' lifecycle; the stand-in's lenses report none. */
    public void setLensLifecycleListener(LensLifecycleListener listener) {
    }

    /** Removes the lens [lensId] if it is the one applied. */
    public void removeAppliedLensById(String lensId) {
        if (!lensId.equals(appliedLensId)) return;
        appliedLensId = null;
        logger.log(Logger.LogLevel.INFO, "Removed lens " + lensId);
    }

    public boolean hasLens() {
        return appliedLensId != null;
    }

    /** The lens drawn on the frames, or null. */
    public String getAppliedLensId() {
        return appliedLensId;
    }

    public void release() {
        released = true;
        appliedLensId = null;
        // The texture goes with the render thread, after the frames already posted to it.
        post(() -> {
            if (frameTexture != null) {
                frameTexture.close();
                GLES20.glDeleteTextures(1, new int[]{frameTextureName}, 0);
            }
            Looper.myLooper().quit();
        });
    }

    /** Whether the applied lens takes the gesture (2 tap, 4 double tap, 8 pinch) at the normalized point:
     *  the stand-in's lens covers the whole frame and takes every gesture. */
    public boolean isTouchTarget(float x, float y, int gesture) {
        return appliedLensId != null && x >= 0f && x <= 1f && y >= 0f && y <= 1f;
    }

    /** Gestures reach the applied lens; the stand-in's lens has nothing that reacts to them. */
    public void processTapGesture(float x, float y) {
    }

    public void processDoubleTapGesture(float x, float y) {
    }

    /** state: 0 begin, 1 change, 2 end; scale is the product of the scale factors since the begin. */
    public void processPinchGesture(int state, float scale, float x, float y) {
    }

    /** Holds the lens [lensId] where it is (its scripts and animations) until it is applied again. */
    public void suspendLensUpdates(String lensId) {
        logger.log(Logger.LogLevel.INFO, "Suspended updates of lens " + lensId);
    }

    /** Whether the applied lens tracks [requirement] now: the stand-in's lens tracks nothing. */
    public boolean isActiveTracking(TrackingRequirement requirement) {
        return false;
    }

    /** Picks the GPU the core renders on; the stand-in renders on none. */
    public void setGpuIndex(int index) {
    }

    /** The listener the core reports its metrics to; null for none. */
    public void setMetricsListener(MetricsListener listener) {
        metricsListener = listener;
    }

    public MetricsListener getMetricsListener() {
        return metricsListener;
    }

    /** The GPU pipeline the core renders camera frames through. */
    public FramePipeline getFramePipeline() {
        return framePipeline;
    }

    /** Logs the OpenGL ES version of the native core's context; the stand-in has no context of its own. */
    public void printOpenGLVersion() {
    }

    /** The crash crumbs of earlier runs that ended with a lens still set; the stand-in leaves none. */
    public List<CrashCrumb> pickRecentCrashCrumbs() {
        return Collections.emptyList();
    }

    // The core's settings and host callbacks: the stand-in renders the same whatever they are.
    public void setShouldCatchNativeExceptions(boolean catchExceptions) {
    }

    public void enableOutputTexturesCaching(boolean enabled) {
    }

    public void setAsyncTrackingMode(boolean async) {
    }

    public void setInitialisationAsync(boolean async) {
    }

    public void setUseTimestampAsCurrentTime(boolean useTimestamp) {
    }

    public void setIsPostCapture(boolean postCapture) {
    }

    public void setIsTranscodingVideo(boolean transcoding) {
    }

    public void setDeviceOrientationProvider(DeviceOrientationProvider provider) {
    }

    public void setClearOutputTextureAlpha(boolean clear) {
    }

    public void setNativeExceptionListener(NativeExceptionListener listener) {
    }

    public void setDeviceClass(DeviceClass deviceClass) {
    }

    public void setRecordingState(RecordingState state) {
    }

    public void setScenariumAudioPlaybackService(ScenariumAudioPlaybackService service) {
    }

    public void setCryptographyDelegate(CryptographyDelegate delegate) {
    }

    public void setUriListener(UriListener listener) {
    }

    public void setFrameTimestampCorrectionEnabled(boolean enabled) {
    }

    public void setDeviceMotionTracker(DeviceMotionTracker tracker) {
    }

    public void setRestartTrackersOnNewLenses(boolean restart) {
    }

    public void setAnalyticsListener(AnalyticsListener listener) {
    }
}
