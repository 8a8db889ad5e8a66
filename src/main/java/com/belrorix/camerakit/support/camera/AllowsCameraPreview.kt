/*
 * Controls the camera preview, and implementers must supply only the Configuration-based
 * startPreview and stopPreview. Every facingFront overload is a default method that ends in the
 * three-argument facingFront version, which wraps the flag in Configuration.Default with
 * RATIO_16_9 and Crop.None. Missing input options become an empty set, and a missing callback
 * becomes a no-op lambda.
 */
package com.belrorix.camerakit.support.camera

import com.belrorix.camerakit.ImageProcessor

/** Allows to start and stop camera preview. */
interface AllowsCameraPreview {

    /** Start camera preview according to [configuration]. */
    fun startPreview(
        configuration: Configuration,
        inputOptions: Set<ImageProcessor.Input.Option>,
        callback: (Boolean) -> Unit
    )

    /** Stop camera preview. */
    fun stopPreview()

    /** @see AllowsCameraPreview.startPreview */
    fun startPreview(facingFront: Boolean) {
        startPreview(facingFront, emptySet())
    }

    /** @see AllowsCameraPreview.startPreview */
    fun startPreview(facingFront: Boolean, inputOptions: Set<ImageProcessor.Input.Option>) {
        startPreview(facingFront, inputOptions) { }
    }

    /**
     * All other facingFront overloads end here, so a change to the default configuration needs
     * only this call.
     */
    fun startPreview(
        facingFront: Boolean,
        inputOptions: Set<ImageProcessor.Input.Option>,
        callback: (Boolean) -> Unit
    ) {
        startPreview(Configuration.Default(facingFront), inputOptions, callback)
    }

    /** @see AllowsCameraPreview.startPreview */
    fun startPreview(facingFront: Boolean, callback: (Boolean) -> Unit) {
        startPreview(facingFront, emptySet(), callback)
    }

    /** Specifies available preview configurations. */
    sealed class Configuration(open val facingFront: Boolean) {

        /** Specifies default preview configuration parameters. */
        data class Default(
            override val facingFront: Boolean,
            val aspectRatio: AspectRatio = AspectRatio.RATIO_16_9,
            val crop: Crop = Crop.None
        ) : Configuration(facingFront)
    }
}
