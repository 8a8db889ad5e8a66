/*
 * Plain exception type that carries a message and an optional cause, which defaults to null.
 */
package com.velnotec.app.camera

class CameraCaptureException(message: String, cause: Throwable? = null) : Exception(message, cause)
