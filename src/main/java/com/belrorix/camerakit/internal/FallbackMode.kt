package com.belrorix.camerakit.internal

/** What a configuration lookup gives when the value is missing. */
sealed class FallbackMode

/** A missing value stays absent. */
object NoFallback : FallbackMode()

/** A missing value is replaced by the property's default. */
object DefaultValueFallback : FallbackMode()
