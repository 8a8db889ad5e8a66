/*
 * Factory helpers for audio processing: one wraps an executor in a microphone source, the other
 * packs a raw sample buffer and its count into an input frame, taking one from a shared pool
 * before allocating a new one.
 */
package com.belrorix.camerakit

import com.belrorix.camerakit.internal.FrameRecycler
import com.belrorix.camerakit.internal.MutableAudioInputFrame
import com.belrorix.camerakit.internal.MicrophoneSource
import java.util.concurrent.ExecutorService

object AudioProcessors {
    @JvmStatic
    fun microphoneSourceFor(executorService: ExecutorService): Source<AudioProcessor> {
        return MicrophoneSource(executorService)
    }

    @JvmStatic
    fun inputFrameFrom(buffer: ByteArray, samplesCount: Int): AudioProcessor.Input.Frame {
        // Reuse a pooled frame when one is available
        val frame = FrameRecycler.pool.acquire() as MutableAudioInputFrame? ?: MutableAudioInputFrame()
        frame.buffer = buffer
        frame.samplesCount = samplesCount
        return frame
    }
}
