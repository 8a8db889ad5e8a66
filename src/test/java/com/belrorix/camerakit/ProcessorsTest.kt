/*
 * Plain JUnit tests of processor helper types: the pooled audio input frames, the checked crop
 * options and their value equality, and the defaults that the short startPreview overloads fill in
 * on an AllowsCameraPreview.
 */
package com.belrorix.camerakit

import com.belrorix.camerakit.ImageProcessor.Input.Option
import com.belrorix.camerakit.support.camera.AllowsCameraPreview
import com.belrorix.camerakit.support.camera.AspectRatio
import com.belrorix.camerakit.support.camera.Crop
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ProcessorsTest {

    @Test
    fun anAudioFrameIsRecycledToThePoolAndReused() {
        // Four bytes with a sample count of 2; the frame keeps both as given.
        val first = AudioProcessors.inputFrameFrom(byteArrayOf(1, 2, 3, 4), 2)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), first.getBuffer())
        assertEquals(2, first.getSamplesCount())
        // Recycling returns the frame to the pool, so the next call gets this same object back
        // holding the new buffer and count.
        first.recycle()

        val reused = AudioProcessors.inputFrameFrom(byteArrayOf(5, 6), 1)
        assertSame(first, reused)
        assertArrayEquals(byteArrayOf(5, 6), reused.getBuffer())
        assertEquals(1, reused.getSamplesCount())
        // With the recycled frame taken, a further call gets a different frame.
        assertNotSame(reused, AudioProcessors.inputFrameFrom(byteArrayOf(7, 8), 1))
    }

    @Test
    fun cropOptionsAreCheckedAndCompareByValue() {
        // A zero width is rejected with this message; a negative height on the next line is
        // rejected too.
        val error = assertThrows(IllegalArgumentException::class.java) { Option.Crop.Center(0, 1) }
        assertEquals("Invalid aspect ratio 0/1.", error.message)
        assertThrows(IllegalArgumentException::class.java) { Option.Crop.Center(4, -3) }

        // The two 4:3 crops are equal and collapse to one entry, while 8:6 stays separate because
        // ratios are compared as given, not reduced: three entries in all.
        val options = setOf<Option>(Option.Crop.Center(4, 3), Option.Crop.Center(4, 3), Option.Crop.Center(8, 6), Option.MirrorFramesHorizontally)
        assertEquals(3, options.size)
        // The no-argument ClearOnDisconnect equals one given 0xFF000000, so the right-hand set
        // also has one element.
        assertEquals(setOf(ImageProcessor.Output.Option.ClearOnDisconnect()),
            setOf(ImageProcessor.Output.Option.ClearOnDisconnect(), ImageProcessor.Output.Option.ClearOnDisconnect(0xFF000000.toInt())))
    }

    @Test
    fun previewByFacingUsesTheDefaultConfiguration() {
        val started = mutableListOf<Pair<AllowsCameraPreview.Configuration, Set<Option>>>()
        val preview = object : AllowsCameraPreview {
            override fun startPreview(configuration: AllowsCameraPreview.Configuration, inputOptions: Set<Option>, callback: (Boolean) -> Unit) {
                started += configuration to inputOptions
                callback(true)
            }

            override fun stopPreview() = Unit
        }
        // The one-argument call reaches the full startPreview as Default(true, RATIO_16_9,
        // Crop.None) with no options; the two-argument call passes its option set through.
        preview.startPreview(true)
        preview.startPreview(false, setOf(Option.MirrorFramesVertically))
        assertEquals(AllowsCameraPreview.Configuration.Default(true, AspectRatio.RATIO_16_9, Crop.None) to emptySet<Option>(), started[0])
        assertEquals(AllowsCameraPreview.Configuration.Default(false) to setOf<Option>(Option.MirrorFramesVertically), started[1])
    }
}
