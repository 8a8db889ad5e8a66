package com.belrorix.camerakit.internal

/** A lens id the native core reported, or none. */
sealed class OptionalLensId

object NoLensId : OptionalLensId()

class PresentLensId(val id: String) : OptionalLensId()
