package com.belrorix.camerakit.internal

/** Turns lens archive requests into archive states. */
interface LensArchiveResolver {
    fun resolveArchiveState(stream: ArchiveRequestStream): ArchiveResultStream
}

interface ArchiveRequestStream {
    fun compose(transformer: ArchiveSettingsTransformer): ArchiveResultStream
}

interface ArchiveResultStream

/** Applies the archive settings to each request of a stream it is composed into. */
class ArchiveSettingsTransformer(@JvmField val settings: LensArchiveSettings)

/** How a lens archive is resolved. */
enum class ResolveMode { DEFAULT }

object ResolveModeParser : Function {
    override fun apply(value: Any?): Any = ResolveMode.valueOf(value as String)
}

/** The resolve mode string of a configuration snapshot, or null when unset. */
class ResolveModeValueExtractor(private val key: ConfigurationKey) : Function {
    override fun apply(value: Any?): Any? = (value as Map<*, *>)[key] as String?
}

/** The force-reload flag of a configuration snapshot, or null when unset. */
class ForceReloadValueExtractor(private val key: ConfigurationKey) : Function {
    override fun apply(value: Any?): Any? = (value as Map<*, *>)[key] as Boolean?
}
