package com.belrorix.camerakit.internal

/** The SDK's configuration, observed as snapshots of key values. */
interface ConfigurationRepository {
    /** Emits the current Map<ConfigurationKey, Any?> snapshot, then each change. */
    fun observe(fallback: FallbackDefault): Observable2

    /** The current snapshot: the first one [observe] emits (all defaults if it emits none at once). */
    fun read(): ConfigurationSnapshot {
        var snapshot: Any? = null
        observe(FallbackDefault).subscribe(Consumer2 { if (snapshot == null) snapshot = it }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION).dispose()
        return ConfigurationSnapshot.of(snapshot ?: emptyMap<ConfigurationKey, Any?>())
    }
}

/** Observing with this fills keys without a value with their default. */
object FallbackDefault

enum class ConfigurationKey(private val default: Any) {
    LENSES_ARCHIVE_RESOLVE_MODE("DEFAULT"),
    LENSES_ARCHIVE_FORCE_RELOAD(false),
    NATIVE_LOGS_ENABLED(false),
    /** The long side of the processed image in pixels; 0 keeps the core's own. */
    PROCESSING_IMAGE_RESOLUTION(0L),
    /** The long side of the captured image in pixels; 0 keeps the core's own. */
    PROCESSING_CAPTURED_IMAGE_RESOLUTION(0L),
    /** The device class, counted from the lowest; the highest by default. */
    FEATURE_GATING_DEVICE_CLASS(2),
    FEATURE_GATING_GPU_INDEX(0),
    LENSES_ENABLE_HDR_TO_SDR_TONE_MAPPING(false),
    LENSES_EGL_CONTEXT_CHECK_ENABLED(false);

    fun defaultEntry(): ConfigProperty.Entry<Any> = ConfigProperty.Entry(default)
}
