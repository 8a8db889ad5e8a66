/*
 * Checks that FilterStatistic and RemoteAssetRequest compare their byte-array fields by content,
 * with matching hash codes, and that recycling a MutableAudioInputFrame puts it back in
 * FrameRecycler's pool, where acquire returns the same frame.
 */
package com.belrorix.camerakit.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ContentEqualityTest {

    @Test
    fun filterStatisticsCompareMetricsByContent() {
        val a = FilterStatistic(MessageResource("lens-1"), byteArrayOf(1, 2, 3))
        val b = FilterStatistic(MessageResource("lens-1"), byteArrayOf(1, 2, 3))
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, FilterStatistic(MessageResource("lens-1"), byteArrayOf(1, 2, 4)))
        assertNotEquals(a, FilterStatistic(MessageResource("lens-2"), byteArrayOf(1, 2, 3)))
    }

    @Test
    fun remoteAssetRequestsIgnoreTheSourceAndCompareKeysByContent() {
        // Each request gets a fresh anonymous source, so equal results show equality leaves the
        // source out; the unequal case differs only in the nullable last array.
        fun request(source: RemoteAssetSource, iv: ByteArray?) = RemoteAssetRequest(
            source, MessageResource("asset"), ResourceId("avatar"), ResourceId("effect"), byteArrayOf(7), iv,
        )
        val a = request(object : RemoteAssetSource {}, byteArrayOf(9))
        val b = request(object : RemoteAssetSource {}, byteArrayOf(9))
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, request(object : RemoteAssetSource {}, null))
    }

    @Test
    fun recycledAudioFrameGoesBackToThePool() {
        val frame = MutableAudioInputFrame()
        frame.recycle()
        assertSame(frame, FrameRecycler.pool.acquire())
    }
}
