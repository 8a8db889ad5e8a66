/*
 * Snapshot capture where only the Bitmap-callback takeSnapshot is abstract; the no-argument form
 * discards the snapshot.
 */
package com.belrorix.camerakit.support.camera

import android.graphics.Bitmap

/** Allows to take snapshots. */
interface AllowsSnapshotCapture {

    /** Take a snapshot and send it to [onAvailable] callback. */
    fun takeSnapshot(onAvailable: (Bitmap) -> Unit)

    /** @see AllowsSnapshotCapture.takeSnapshot */
    fun takeSnapshot() {
        takeSnapshot { }
    }
}
