/*
 * Extension points of a session: a value is offered under a key, and an extension registered for
 * that key may transform it; the point that is returned holds the resulting value.
 */
package com.belrorix.camerakit.extension

import java.io.Closeable

/** An extension of a session. */
interface Extension {

    /** Where values are offered to extensions. */
    interface Registry {

        /** Offers [value] under [key], through [transformer] when given; closing ends the offer. */
        fun <T : Any> extend(value: T, key: String, transformer: Transformer<T>?): Closeable
    }

    /** An offered value, as the extensions left it. */
    interface Point : Closeable {
        val value: Any?
    }

    /** Changes an offered value for [extension]. */
    fun interface Transformer<T> {
        fun transform(value: T, extension: Extension): T
    }
}
