package com.belrorix.camerakit.internal

/** One snapshot of the configuration: a key without a value reads as its default. */
class ConfigurationSnapshot(private val values: Map<*, *>) {

    operator fun get(key: ConfigurationKey): Any? = values[key] ?: key.defaultEntry().value

    fun getBoolean(key: ConfigurationKey): Boolean = get(key) as Boolean

    fun getInt(key: ConfigurationKey): Int = (get(key) as Number).toInt()

    fun getLong(key: ConfigurationKey): Long = (get(key) as Number).toLong()

    companion object {
        /** The snapshot a setting stream emitted. */
        @JvmStatic
        fun of(snapshot: Any?): ConfigurationSnapshot = ConfigurationSnapshot(snapshot as Map<*, *>)
    }
}
