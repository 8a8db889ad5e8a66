/*
 * Photo capture where only the Bitmap-callback takePhoto is abstract; the no-argument form
 * discards the photo.
 */
package com.belrorix.camerakit.support.camera

import android.graphics.Bitmap

/** Allows to take photographs. */
interface AllowsPhotoCapture {

    /** Take a photograph and send it to [onAvailable] callback. */
    fun takePhoto(onAvailable: (Bitmap) -> Unit)

    /** @see AllowsPhotoCapture.takePhoto */
    fun takePhoto() {
        takePhoto { }
    }
}
