/*
 * Frames that carry their pixels in memory. The session's renderer takes and gives bitmaps, so an
 * input whose frames are BitmapFrames can be rendered, and an output that is a BitmapOutput is
 * handed each rendered frame.
 */
package com.belrorix.camerakit

import android.graphics.Bitmap

/** An input frame whose pixels are [bitmap]. */
internal interface BitmapFrame : ImageProcessor.Input.Frame {
    val bitmap: Bitmap
}

/** An output that is pushed each rendered frame through [write]. */
internal interface BitmapOutput : ImageProcessor.Output {
    fun write(frame: Bitmap)
}
