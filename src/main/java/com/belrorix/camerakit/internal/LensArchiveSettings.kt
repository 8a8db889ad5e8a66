/*
 * Resolves lens archive requests by composing the incoming request stream with
 * ArchiveSettingsTransformer, which is given this object and so reads its two settings. The
 * constructor turns two configuration keys into settings values: the archive resolve mode, read as
 * a string and parsed by ResolveModeParser, and a force-reload boolean. For each key it picks the
 * setting stream for the declared value type, extracts the key's value, falls back to the key's
 * default entry and wraps the result in CachingValueStream.
 */
package com.belrorix.camerakit.internal

class LensArchiveSettings(configurationRepository: ConfigurationRepository) : LensArchiveResolver {
    /**
     * The resolve mode produced by ResolveModeParser from the string setting or its default.
     */
    @JvmField
    val resolveMode: CachingValueStream

    /**
     * The force-reload flag from the boolean setting or the key's default.
     */
    @JvmField
    val forceReload: CachingValueStream

    /**
     * Applies the settings to each archive request passing through the stream; the transformer
     * gets this object rather than copies of the values.
     */
    override fun resolveArchiveState(stream: ArchiveRequestStream): ArchiveResultStream {
        return stream.compose(ArchiveSettingsTransformer(this))
    }

    init {
        val settings = configurationRepository.observe(FallbackDefault)
        val resolveModeKey = ConfigurationKey.LENSES_ARCHIVE_RESOLVE_MODE
        // Picks the setting stream that matches the value type.
        val resolveModeType: Class<*> = String::class.java
        // The type is fixed to String, so the stringSetting branch is taken. A type matching no
        // branch throws IllegalArgumentException while the object is being constructed.
        val resolveModeStream = if (resolveModeType == Boolean::class.javaPrimitiveType || resolveModeType == Boolean::class.javaObjectType) {
            settings.booleanSetting(resolveModeKey)
        } else if (resolveModeType == Int::class.javaObjectType || resolveModeType == Int::class.javaObjectType) {
            settings.intSetting(resolveModeKey)
        } else if (resolveModeType == Long::class.javaPrimitiveType || resolveModeType == Long::class.javaObjectType) {
            settings.longSetting(resolveModeKey)
        } else if (resolveModeType == Float::class.javaPrimitiveType || resolveModeType == Float::class.javaObjectType) {
            settings.floatSetting(resolveModeKey)
        } else if (resolveModeType == Double::class.javaPrimitiveType || resolveModeType == Double::class.javaObjectType) {
            settings.doubleSetting(resolveModeKey)
        } else if (resolveModeType == String::class.java || resolveModeType == String::class.java) {
            settings.stringSetting(resolveModeKey)
        } else if (resolveModeType == ByteArray::class.java || resolveModeType == Array<Byte>::class.java) {
            settings.bytesSetting(resolveModeKey)
        } else {
            throw IllegalArgumentException("Unsupported input type: [$resolveModeType]")
        }
        // The fallback is the key's default entry cast to String, so that default must be a string
        // or this line throws. The chosen value is then parsed by ResolveModeParser.
        val resolveModeValues = resolveModeStream.mapValues(ResolveModeValueExtractor(resolveModeKey))
        val resolveModeResult = resolveModeValues.firstOrDefault(resolveModeKey.defaultEntry().value as String).map(ResolveModeParser)
        resolveMode = CachingValueStream(resolveModeResult)
        val forceReloadKey = ConfigurationKey.LENSES_ARCHIVE_FORCE_RELOAD
        val forceReloadType: Class<*> = Boolean::class.javaObjectType
        // The type is fixed to Boolean, so the booleanSetting branch is taken.
        val forceReloadStream = if (forceReloadType == Boolean::class.javaPrimitiveType || forceReloadType == Boolean::class.javaObjectType) {
            settings.booleanSetting(forceReloadKey)
        } else if (forceReloadType == Int::class.javaObjectType || forceReloadType == Int::class.javaObjectType) {
            settings.intSetting(forceReloadKey)
        } else if (forceReloadType == Long::class.javaPrimitiveType || forceReloadType == Long::class.javaObjectType) {
            settings.longSetting(forceReloadKey)
        } else if (forceReloadType == Float::class.javaPrimitiveType || forceReloadType == Float::class.javaObjectType) {
            settings.floatSetting(forceReloadKey)
        } else if (forceReloadType == Double::class.javaPrimitiveType || forceReloadType == Double::class.javaObjectType) {
            settings.doubleSetting(forceReloadKey)
        } else if (forceReloadType == String::class.java || forceReloadType == String::class.java) {
            settings.stringSetting(forceReloadKey)
        } else if (forceReloadType == ByteArray::class.java || forceReloadType == Array<Byte>::class.java) {
            settings.bytesSetting(forceReloadKey)
        } else {
            throw IllegalArgumentException("Unsupported input type: [$forceReloadType]")
        }
        val forceReloadValues = forceReloadStream.mapValues(ForceReloadValueExtractor(forceReloadKey))
        // No parser is applied here. The default entry must be a Boolean for this cast to succeed.
        val forceReloadResult = forceReloadValues.firstOrDefault(forceReloadKey.defaultEntry().value as Boolean)
        forceReload = CachingValueStream(forceReloadResult)
    }
}
