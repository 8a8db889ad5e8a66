/*
 * Something that feeds a processor: attaching connects it, and closing the returned handle
 * disconnects it again.
 */
package com.belrorix.camerakit

import java.io.Closeable

/** Feeds a processor of type [T], such as the session's [ImageProcessor]. */
interface Source<T> {

    /** Connects this source to [processor]; closing the result disconnects it. */
    fun attach(processor: T): Closeable

    /** A source that feeds nothing: for a session built without one. */
    object Noop {
        fun <T> get(): Source<T> = object : Source<T> {
            override fun attach(processor: T): Closeable = Closeable { }
        }
    }
}
