/*
 * Raised when the lens service refuses the application id and API token a session was built with.
 */
package com.belrorix.camerakit

/** The application [appId] with [token] is not allowed to use Camera Kit. */
class UnauthorizedApplicationException(message: String, val appId: String, val token: String) : RuntimeException(message)
