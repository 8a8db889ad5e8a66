/*
 * A reusable audio frame whose buffer and sample count are written directly through public fields,
 * and whose recycle returns it to a shared pool.
 */
package com.belrorix.camerakit.internal

import com.belrorix.camerakit.AudioProcessor
import java.util.Arrays

internal class MutableAudioInputFrame : AudioProcessor.Input.Frame {

    @JvmField
    var buffer: ByteArray = EmptyBuffers.EMPTY

    @JvmField
    var samplesCount = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MutableAudioInputFrame
        // The buffers are compared by content, so frames holding separate but identical arrays are
        // equal.
        if (!Arrays.equals(buffer, other.buffer)) return false
        return samplesCount == other.samplesCount
    }

    override fun getBuffer(): ByteArray = buffer

    override fun getSamplesCount(): Int = samplesCount

    override fun hashCode(): Int = Arrays.hashCode(buffer) * 31 + samplesCount

    override fun recycle() {
        FrameRecycler.pool.release(this)
    }
}
