/*
 * Looks up one configuration value in a string-keyed map, by the explicit key or else the
 * property's name, and wraps it. A present String becomes Present.d(value), while a missing or null
 * entry becomes Absent.a or Present.d of the property's default, depending on the fallback mode.
 */
package com.belrorix.camerakit.internal

class CofConfigValueMapper(
    @JvmField val key: String?,
    @JvmField val config: ConfigProperty<*>,
    @JvmField val fallback: FallbackMode,
) : Mapper<Map<String, Any?>, Any> {

    override fun apply(keyValues: Map<String, Any?>): Any {
        val value = when (val value = keyValues[key ?: config.name]) {
            null -> null
            else -> try {
                // The subject is always String::class, so only the String cast runs; a non-String
                // value fails it and is rethrown below as IllegalStateException.
                when (String::class) {
                    Boolean::class -> value as Boolean?
                    Int::class -> value as Int?
                    Long::class -> value as Long?
                    Float::class -> value as Float?
                    Double::class -> value as Double?
                    String::class -> value as String?
                    ByteArray::class -> value as ByteArray?
                    else -> throw IllegalArgumentException(
                        "Unsupported input type: [${String::class}]"
                    )
                }
            } catch (e: ClassCastException) {
                throw IllegalStateException(
                    "Unexpected type for value [$value] of expected type [${String::class}]", e
                )
            }
        } as String?
        return if (value != null) {
            LogHelper.LOGGER.info("CofConfigurationRepository", "Found value [$value] for [$config]")
            Present.d(value)
        } else {
            when (fallback) {
                NoFallback -> Absent.a
                // A non-String default throws ClassCastException here.
                DefaultValueFallback -> Present.d(config.defaultValue().value as String)
            }
        }
    }
}
