/*
 * How the camera preview is cropped; the default configuration keeps the whole frame.
 */
package com.belrorix.camerakit.support.camera

/** Crop applied to the camera preview. */
sealed class Crop {

    /** The frame is not cropped. */
    object None : Crop()
}
