package com.belrorix.camerakit.internal

/** The SDK's configuration, observed as snapshots of key values. */
interface ConfigurationRepository {
    /** Emits the current Map<ConfigurationKey, Any?> snapshot, then each change. */
    fun observe(fallback: FallbackDefault): Observable2
}

/** Observing with this fills keys without a value with their default. */
object FallbackDefault

enum class ConfigurationKey(private val default: Any) {
    LENSES_ARCHIVE_RESOLVE_MODE("DEFAULT"),
    LENSES_ARCHIVE_FORCE_RELOAD(false);

    fun defaultEntry(): ConfigProperty.Entry<Any> = ConfigProperty.Entry(default)
}
