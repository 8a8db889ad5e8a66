/*
 * Raised when the Camera Kit service refuses the application's id or API token.
 */
package com.belrorix.camerakit

class UnauthorizedApplicationException(message: String?) : RuntimeException(message) {

    /** Refused for the application [appId] with [token]; neither is kept or put in the message. */
    constructor(message: String?, appId: String, token: String) : this(message)
}
