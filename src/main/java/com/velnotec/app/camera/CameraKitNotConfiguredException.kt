package com.velnotec.app.camera

/** Thrown when Camera Kit is not available; carries the reported [status]. */
class CameraKitNotConfiguredException(val status: CameraKitConfig.Status) : Exception("Camera Kit not available: $status")
