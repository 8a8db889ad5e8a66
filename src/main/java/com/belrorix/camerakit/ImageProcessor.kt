/*
 * Declares the contract of a frame processor that sits between sources and sinks: inputs are
 * connected and either deliver frames through subscribeTo or are polled with readFrame, and
 * outputs take frames through writeFrame. Every connect or observe call returns a Closeable, and
 * closing it is how the caller undoes that one connection, so the caller owns each handle. The
 * option overloads drop their options by default and fall back to the plain connect methods, so
 * mirroring, cropping, clearing or rotation settings only take effect where an implementation
 * overrides them. Capability requests reach callers through observeRequiredCapabilities, frames
 * are handed back for reuse with recycle, and failures surface as unchecked Failure subclasses.
 */
package com.belrorix.camerakit

import android.graphics.SurfaceTexture
import android.view.Surface
import com.belrorix.camerakit.common.Consumer
import java.io.Closeable

/**
 * Processes image frames received from connected inputs and delivers them to connected outputs.
 */
interface ImageProcessor : Processor {

    /**
     * Connects to an [ImageProcessor.Input].
     *
     * @param input Input to process by [ImageProcessor].
     * @return [Closeable] to disconnect input from [ImageProcessor].
     */
    fun connectInput(input: Input): Closeable

    /**
     * Connects to an [ImageProcessor.Input] with options.
     *
     * Default implementation disregards options delegating to [connectInput].
     *
     * @param input Input to process by [ImageProcessor].
     * @param options Options to apply to the [ImageProcessor] source.
     * @return [Closeable] to disconnect input from [ImageProcessor].
     */
    fun connectInput(input: Input, options: Set<Input.Option>): Closeable = connectInput(input)

    /**
     * Observes [ImageProcessor.Input.Capability] dependencies required for operation.
     *
     * @param onCapabilitiesRequested Consumer to invoke with a set of requested capabilities.
     * @return [Closeable] to stop observing outstanding capabilities.
     */
    fun observeRequiredCapabilities(onCapabilitiesRequested: Consumer<Set<Input.Capability>>): Closeable

    /**
     * Connects to an [ImageProcessor.Output].
     *
     * @param output Output to process from [ImageProcessor]
     * @return [Closeable] to disconnect output from [ImageProcessor].
     */
    fun connectOutput(output: Output): Closeable

    /**
     * Connects to an [ImageProcessor.Output] with options.
     *
     * Default implementation disregards options delegating to [connectOutput].
     *
     * @param output Output to process from [ImageProcessor]
     * @param options Options to apply to the [ImageProcessor] consumer.
     * @return [Closeable] to disconnect output from [ImageProcessor].
     */
    fun connectOutput(output: Output, options: Set<Output.Option>): Closeable = connectOutput(output)

    /**
     * ImageProcessor failures.
     */
    sealed class Failure private constructor(message: String?, cause: Throwable?) : RuntimeException(message, cause) {

        /**
         * Graphics related failure.
         */
        class Graphics(message: String? = null, cause: Throwable? = null) : Failure(message, cause)
    }

    /**
     * ImageProcessor input.
     */
    interface Input {

        /**
         * An empty companion object gives Input.Companion as a receiver for extension functions
         * without changing this interface.
         */
        companion object {}

        /**
         * ImageProcessor input options.
         */
        sealed class Option {
            /**
             * Horizontally mirror frames.
             */
            object MirrorFramesHorizontally : Option()

            /**
             * Vertically mirror frames.
             */
            object MirrorFramesVertically : Option()

            /**
             * Hints that frames should be cropped to match an aspect ratio in center.
             */
            sealed class Crop : Option() {
                /**
                 * Options compare by value so a Set<Option> holds one Center per ratio: Center(4,
                 * 3) equals another Center(4, 3), while Center(8, 6) is a separate entry because
                 * the ratio is never reduced.
                 */
                class Center(val aspectRatioNumerator: Int, val aspectRatioDenominator: Int) : Crop() {
                    /**
                     * Construction rejects a zero or negative part before the object exists, so
                     * every Center holds two positive ints; Center(0, 1) throws
                     * IllegalArgumentException with the message Invalid aspect ratio 0/1.
                     */
                    init {
                        if (aspectRatioNumerator <= 0 || aspectRatioDenominator <= 0) {
                            // The message names both values as passed, so the caller sees which
                            // part was out of range.
                            throw IllegalArgumentException("Invalid aspect ratio $aspectRatioNumerator/$aspectRatioDenominator.")
                        }
                    }

                    /**
                     * Identity short-circuits first; the javaClass test also rejects null, because
                     * null?.javaClass is null and never equals Center::class.java.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other?.javaClass != Center::class.java) return false
                        // This cast cannot fail because the class check above already passed.
                        other as Center
                        if (aspectRatioNumerator != other.aspectRatioNumerator) return false
                        if (aspectRatioDenominator != other.aspectRatioDenominator) return false
                        return true
                    }

                    /**
                     * The hash mixes both parts with the multiplier 31, in step with equals:
                     * Center(16, 9) hashes to 31 * 16 + 9 = 505, while Center(9, 16) gives 31 * 9
                     * + 16 = 295.
                     */
                    override fun hashCode(): Int {
                        var result = aspectRatioNumerator
                        result = 31 * result + aspectRatioDenominator
                        return result
                    }

                    /**
                     * Prints the ratio as numerator/denominator, for example
                     * Input.Option.Crop.Center(aspectRatio=4/3).
                     */
                    override fun toString(): String {
                        return "Input.Option.Crop.Center(aspectRatio=$aspectRatioNumerator/$aspectRatioDenominator)"
                    }
                }
            }
        }
        /**
         * Attaches to the current OpenGL context using the given texture id.
         */
        fun attachToGlContext(textureId: Int)

        /**
         * Detaches from the current OpenGL context.
         */
        fun detachFromGlContext()

        /**
         * Pausable ImageProcessor input.
         */
        interface Pausable : Input, Closeable {
            /**
             * Pauses processing.
             */
            fun pause()

            /**
             * Resumes processing.
             */
            fun resume()
        }

        /**
         * An abstract [Input] implementation backed by a [SurfaceTexture].
         */
        abstract class BackedBySurfaceTexture internal constructor(open val surfaceTexture: SurfaceTexture) : Input

        /**
         * ImageProcessor input capabilities.
         */
        enum class Capability {
            /**
             * Surface tracking for the input.
             */
            SURFACE_TRACKING
        }

        /**
         * Input frame.
         */
        interface Frame {

            /**
             * Frame timestamp.
             */
            val timestamp: Long

            /**
             * Frame horizontal field of view.
             */
            val horizontalFieldOfView: Float

            /**
             * Frame vertical field of view.
             */
            val verticalFieldOfView: Float

            /**
             * Frame transformation matrix.
             */
            val transformationMatrix: FloatArray

            /**
             * Notifies the system that this frame should be released and can be reused.
             */
            fun recycle()
        }

        /**
         * Returns source width.
         */
        val width: Int

        /**
         * Returns source height.
         */
        val height: Int

        /**
         * Returns source rotation degrees.
         */
        val rotationDegrees: Int

        /**
         * Returns source facingFront which can be used to identify front facing camera.
         */
        val facingFront: Boolean

        /**
         * Reads a frame synchronously, may return null.
         */
        fun readFrame(): Frame?

        /**
         * Subscribes for frames (or start receiving frames).
         *
         * @param onFrameAvailable Consumer to invoke whenever an [Input] frame is available.
         * @return [Closeable] to stop receiving frames.
         */
        fun subscribeTo(onFrameAvailable: Consumer<Input>): Closeable
    }

    /**
     * ImageProcessor output.
     */
    interface Output {

        /**
         * The same empty companion as on Input, leaving Output.Companion open as an extension
         * receiver.
         */
        companion object {}

        /**
         * All [Output.Purpose] types.
         */
        enum class Purpose {
            /**
             * Screen preview.
             */
            PREVIEW,

            /**
             * Recording.
             */
            RECORDING,

            /**
             * Snapshot.
             */
            SNAPSHOT
        }

        /**
         * ImageProcessor output options.
         */
        sealed class Option {

            /**
             * Clears pixels to a color when disconnect (opaque black by default).
             */
            class ClearOnDisconnect(val color: Int = 0xFF000000.toInt()) : Option() {
                /**
                 * Two ClearOnDisconnect options are equal exactly when their color ints match, so
                 * adding the default twice to an option set keeps a single entry.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    // null and any other Option subclass fail this javaClass test and compare
                    // unequal.
                    if (other?.javaClass != ClearOnDisconnect::class.java) return false
                    other as ClearOnDisconnect
                    if (color != other.color) return false
                    return true
                }

                /**
                 * The color itself serves as the hash, so the default 0xFF000000, read as a signed
                 * int, hashes to -16777216.
                 */
                override fun hashCode(): Int {
                    return color
                }

                /**
                 * The color prints as a signed decimal, so the default shows as
                 * ClearOnDisconnect(color=-16777216) rather than in hex.
                 */
                override fun toString(): String {
                    return "ClearOnDisconnect(color=$color)"
                }
            }

            /**
             * Ignores device rotation.
             */
            object IgnoreDeviceRotation : Option()
        }

        /**
         * Output frame.
         */
        interface Frame {

            /**
             * Frame timestamp.
             */
            val timestamp: Long

            /**
             * Notifies the system that this frame should be released and can be reused.
             */
            fun recycle()
        }

        /**
         * [Purpose] for the output.
         */
        val purpose: Purpose

        /**
         * An abstract [Output] implementation backed by a [Surface].
         */
        abstract class BackedBySurface internal constructor(
            open val surface: Surface,
            override val purpose: Purpose
        ) : Output

        /**
         * An abstract [Output] implementation backed by a [SurfaceTexture].
         */
        abstract class BackedBySurfaceTexture(open val surfaceTexture: SurfaceTexture, override val purpose: Purpose) : Output

        /**
         * Returns output rotation degrees, [Integer.MIN_VALUE] by default.
         */
        val rotationDegrees: Int
            get() = Integer.MIN_VALUE

        /**
         * Writes output frame synchronously, may return null.
         */
        fun writeFrame(): Frame?
    }
}
