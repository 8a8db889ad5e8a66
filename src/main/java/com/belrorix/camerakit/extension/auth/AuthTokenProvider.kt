/*
 * Supplies the tokens a session's requests are authorized with.
 */
package com.belrorix.camerakit.extension.auth

/** Supplies authorization tokens. */
interface AuthTokenProvider
