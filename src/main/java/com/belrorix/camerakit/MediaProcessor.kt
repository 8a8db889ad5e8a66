/*
 * The contract of a processor of media the user picks for a lens: an input is connected and
 * answers with the media to pick from.
 */
package com.belrorix.camerakit

import java.io.Closeable

/** Processes the media of a connected [Input]. */
interface MediaProcessor : Processor {

    /** Connects [input]; closing the result disconnects it. */
    fun connectInput(input: Input): Closeable

    /** A source of media to pick from. */
    interface Input {

        sealed class Result {

            /** Media to pick from; [requestMore], when given, asks for the next items. */
            class WithMediaItemsToPickFrom(val requestMore: Runnable?) : Result()
        }
    }
}
