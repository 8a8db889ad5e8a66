package com.belrorix.camerakit.internal

/** A named configuration value with the default used when no value is set. */
class ConfigProperty<T>(val name: String, private val default: T) {

    fun defaultValue(): Entry<T> = Entry(default)

    class Entry<T>(val value: T)
}
