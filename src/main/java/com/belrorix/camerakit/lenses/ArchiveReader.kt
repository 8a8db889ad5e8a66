/*
 * Opens the content archive of a lens and reads its entries.
 */
package com.belrorix.camerakit.lenses

import java.io.Closeable
import java.io.InputStream

/** Opens lens content archives. */
interface ArchiveReader {

    /** Opens the archive of [lens]; [callback] gets it, or null when there is none. */
    fun open(lens: LensesComponent.Lens, callback: Callback): Closeable

    /** Receives an opened archive. */
    fun interface Callback {
        fun onArchive(archive: ArchiveHandle?)
    }

    /** An opened archive. */
    interface ArchiveHandle {

        /** The entry at [path], or null when the archive has none. */
        fun open(path: String): InputStream?
    }
}
