/*
 * Collects the providers and fixed defaults needed to assemble a camera-kit component. The shorter
 * constructors chain into the six-argument one. The two-argument form wraps a DecoderFactory and
 * DefaultTagSource in providers. The three-argument form adds a DefaultCameraSource, an AppAdapter
 * factory and the shared EffectsLogger. The app provider can be replaced through withAppProvider
 * while built is false; every other field is final.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.os.Looper;

import java.util.Objects;

public final class CameraKitComponentBuilder {
    public boolean built;
    public final Context context;
    public final Provider requestProvider;
    public final Provider tagProvider;
    public final Provider cameraProvider;
    public Provider adapterProvider;
    public final Provider effectsLoggerProvider;
    public final Provider idProvider;
    public final Looper looper;
    public final ComponentConfig config;
    public final int concurrency;
    public final boolean enabled;
    public final TimeRange logLevel;
    public final BackoffPolicy backoffPolicy;
    public final Clock scheduler;
    public final long initialDelayMs;
    public final long maxDelayMs;

    public CameraKitComponentBuilder(Context context, DecoderFactory requestSource) {
        this(context, () -> requestSource, () -> DefaultTagSource.INSTANCE);
    }

    public CameraKitComponentBuilder(Context context, Provider requestProvider, Provider tagProvider,
            Provider cameraProvider, Provider adapterProvider, Provider effectsLoggerProvider) {
        this.context = context;
        this.requestProvider = requestProvider;
        this.tagProvider = tagProvider;
        this.cameraProvider = cameraProvider;
        this.adapterProvider = adapterProvider;
        this.effectsLoggerProvider = effectsLoggerProvider;
        // The method reference reads scheduler only when invoked, so it sees the Clock assigned
        // below; invoking it before the constructor finishes would fail requireNonNull.
        this.idProvider = this::createSession;
        int bytes = MediaTime.LENGTH;
        Looper looper = Looper.myLooper();
        // Looper.myLooper returns null on a thread without a looper, in which case the main looper
        // is used.
        this.looper = looper == null ? Looper.getMainLooper() : looper;
        this.config = ComponentConfig.DEFAULT;
        this.concurrency = 1;
        this.enabled = true;
        this.logLevel = TimeRange.ZERO;
        // Backoff bounds are 20 and 500 passed through MediaTime.scale, while the plain initial
        // and maximum delays below are 500 and 2000.
        this.backoffPolicy = new BackoffPolicy(MediaTime.scale(20L), MediaTime.scale(500L));
        this.scheduler = Clock.DEFAULT;
        this.initialDelayMs = 500L;
        this.maxDelayMs = 2000L;
    }

    public CameraKitComponentBuilder(Context context, Provider requestProvider, Provider tagProvider) {
        this(
                context, requestProvider, tagProvider,
                () -> new DefaultCameraSource(context),
                AppAdapter::new,
                () -> getInstance(context));
    }

    public final CameraKitComponentBuilder withAppProvider(AppAdapter appProvider) {
        if (this.built) {
            throw new IllegalStateException();
        } else {
            // Every get on the new provider returns the same appProvider instance.
            this.adapterProvider = () -> appProvider;
            return this;
        }
    }

    // lazily creates the process-wide shared instance
    public static EffectsLogger getInstance(Context context) {
        synchronized (SharedEffectsLogger.class) {
            // Only the first call builds the logger, from that call's context; later calls return
            // the same logger and ignore their own context.
            if (SharedEffectsLogger.instance == null) {
                SharedEffectsLoggerConfig config = new SharedEffectsLoggerConfig(context);
                SharedEffectsLogger.instance = new SharedEffectsLogger(config.context, config.defaults, config.limit,
                        config.timeSource, config.resetEnabled);
            }

            EffectsLogger logger = SharedEffectsLogger.instance;
            return logger;
        }
    }

    public final Session createSession() {
        return new Session(Objects.requireNonNull(scheduler));
    }
}
