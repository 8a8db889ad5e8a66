/*
 * Factory helpers for image processor outputs.
 */
package com.belrorix.camerakit

import android.view.Surface

object ImageProcessors {

    /** An output that renders into [surface] for [purpose], rotated by [rotationDegrees]. */
    @JvmStatic
    fun outputFrom(surface: Surface, purpose: ImageProcessor.Output.Purpose, rotationDegrees: Int): ImageProcessor.Output =
        object : ImageProcessor.Output.BackedBySurface(surface, purpose) {
            override val rotationDegrees: Int get() = rotationDegrees

            /** Frames are drawn into the surface; there is nothing to hand back. */
            override fun writeFrame(): ImageProcessor.Output.Frame? = null
        }
}
