/*
 * The contract of a processor of the screen area lenses may draw their controls in.
 */
package com.belrorix.camerakit

import java.io.Closeable

/** Processes the safe render area of a connected [Input]. */
interface SafeRenderAreaProcessor : Processor {

    /** Connects [input]; closing the result disconnects it. */
    fun connectInput(input: Input): Closeable

    /** A source of the safe render area. */
    interface Input
}
