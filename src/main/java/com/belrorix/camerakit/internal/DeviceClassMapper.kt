package com.belrorix.camerakit.internal

import com.dalmenix.sdk.DeviceClass

/**
 * The device class a configuration snapshot sets in FEATURE_GATING_DEVICE_CLASS, counted from the
 * lowest class; values past either end give the nearest class.
 */
object DeviceClassMapper : Function {
    override fun apply(value: Any?): Any {
        val classes = DeviceClass.values()
        return classes[ConfigurationSnapshot.of(value).getInt(ConfigurationKey.FEATURE_GATING_DEVICE_CLASS).coerceIn(0, classes.size - 1)]
    }
}
