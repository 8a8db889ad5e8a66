/*
 * Exception that carries only a message and has no cause parameter.
 */
package com.velnotec.app.camera

class CameraUnavailableException(message: String) : Exception(message)
