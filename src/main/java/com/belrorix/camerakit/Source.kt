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
}
