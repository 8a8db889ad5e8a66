/*
 * The contract of a processor of the user a lens shows data of.
 */
package com.belrorix.camerakit

import java.io.Closeable

/** Processes the user of a connected [Input]. */
interface UserProcessor : Processor {

    /** Connects [input]; closing the result disconnects it. */
    fun connectInput(input: Input): Closeable

    /** A source of the user. */
    interface Input {

        /** The user; every detail is optional. */
        class User @JvmOverloads constructor(
            val displayName: String? = null,
            val birthDate: java.util.Date? = null,
            val zodiac: String? = null,
        )
    }
}
