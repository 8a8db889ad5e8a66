/*
 * Answers the URI data requests of lenses; a container holds the handlers a session uses.
 */
package com.belrorix.camerakit.lenses

import java.io.Closeable

/** Handles the URI data requests of lenses. */
interface LensUriDataHandler {

    /** Holds the handlers in use. */
    interface Container {

        /** Starts using [handler]; closing the result stops it. */
        fun take(handler: LensUriDataHandler): Closeable
    }
}
