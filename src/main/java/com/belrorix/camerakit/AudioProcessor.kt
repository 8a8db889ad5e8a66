/*
 * The contract of a processor of audio samples: an input is connected and pushes frames of raw
 * samples to its subscribers; each frame is handed back with recycle once it has been read.
 */
package com.belrorix.camerakit

import com.belrorix.camerakit.common.Consumer
import java.io.Closeable

/** Processes the audio frames of a connected [Input]. */
interface AudioProcessor : Processor {

    /** Connects [input]; closing the result disconnects it. */
    fun connectInput(input: Input): Closeable

    /** A source of audio frames and the format they share. */
    interface Input {

        /** Number of channels in each frame. */
        val channels: Int

        /** Samples per second. */
        val sampleRate: Int

        /** Size in bytes of the buffers the frames carry. */
        val bufferSize: Int

        /** Starts handing frames to [onFrameAvailable]; closing the result stops it. */
        fun subscribeTo(onFrameAvailable: Consumer<Frame>): Closeable

        /** Raw samples read from the input. */
        interface Frame {

            /** The sample bytes. */
            fun getBuffer(): ByteArray

            /** How many samples [getBuffer] holds. */
            fun getSamplesCount(): Int

            /** Hands the frame back for reuse once read. */
            fun recycle()
        }
    }
}
