/*
 * The microphone as an audio source: attaching connects an input to the processor, and while the
 * processor is subscribed to it, a read loop on the given executor records 16-bit mono PCM and
 * hands each buffer on as a pooled frame.
 */
package com.belrorix.camerakit.internal

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.belrorix.camerakit.AudioProcessor
import com.belrorix.camerakit.AudioProcessors
import com.belrorix.camerakit.Source
import com.belrorix.camerakit.common.Consumer
import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every attach makes a fresh MicrophoneInput, and every subscription to that input starts its own
 * read loop, with its own AudioRecord, on the executor.
 */
internal class MicrophoneSource(private val executorService: ExecutorService) : Source<AudioProcessor> {

    override fun attach(processor: AudioProcessor): Closeable = processor.connectInput(MicrophoneInput())

    private inner class MicrophoneInput : AudioProcessor.Input {
        override val channels: Int get() = 1
        override val sampleRate: Int get() = SAMPLE_RATE
        // Set once per input: the platform minimum for 44100 Hz mono 16-bit PCM, raised to at
        // least 4096 bytes. A reported 3528 becomes 4096, and so does a negative error code.
        override val bufferSize: Int =
            AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                .coerceAtLeast(MIN_BUFFER_SIZE)

        override fun subscribeTo(onFrameAvailable: Consumer<AudioProcessor.Input.Frame>): Closeable {
            val running = AtomicBoolean(true)
            executorService.execute { record(running, onFrameAvailable) }
            // Closing only clears the flag; the loop notices at its next check, after any read in
            // progress returns, and then releases the recorder.
            return Closeable { running.set(false) }
        }

        @SuppressLint("MissingPermission")
        private fun record(running: AtomicBoolean, onFrameAvailable: Consumer<AudioProcessor.Input.Frame>) {
            val recorder = AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize,
            )
            try {
                recorder.startRecording()
                while (running.get()) {
                    // A new array on each pass, so no buffer already handed on is written by a
                    // later read.
                    val buffer = ByteArray(bufferSize)
                    val read = recorder.read(buffer, 0, buffer.size)
                    // A negative count is an AudioRecord error code and ends the loop; a count of
                    // 0 still goes on as a frame with no samples.
                    if (read < 0) break
                    // Each 16-bit sample takes two bytes, so 4096 bytes read make 2048 samples.
                    onFrameAvailable.accept(AudioProcessors.inputFrameFrom(buffer, read / BYTES_PER_SAMPLE))
                }
            } finally {
                // Reached however the loop ends, even when startRecording or the consumer throws,
                // so the recorder is freed on the executor thread.
                recorder.release()
            }
        }
    }

    private companion object {
        const val SAMPLE_RATE = 44100
        const val MIN_BUFFER_SIZE = 4096
        const val BYTES_PER_SAMPLE = 2
    }
}
