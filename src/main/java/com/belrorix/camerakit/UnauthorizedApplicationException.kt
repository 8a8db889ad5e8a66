/*
 * Raised when the Camera Kit service refuses the application's id or API token.
 */
package com.belrorix.camerakit

class UnauthorizedApplicationException(message: String?) : RuntimeException(message)
