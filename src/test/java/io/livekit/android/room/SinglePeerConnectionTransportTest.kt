/*
 * Checks the transport of a single-peer-connection engine, whose receivers are read from the
 * publisher's transceivers. Most tests negotiate through the negotiate helper, which takes an
 * offer from the engine, builds the server's answer with serverAnswer and applies it under the
 * offer's id. applyServerAnswer gives Left(Unit) when the answer is taken and Right with a message
 * when it is refused. The engine's callback asserts that each receiver holds the track it is
 * passed, and it records a receiver-id to track-id pair only while acceptTracks is true, so bound
 * lists each binding in order.
 */
package io.livekit.android.room

import io.livekit.android.util.Either
import kotlinx.coroutines.runBlocking
import livekit.LivekitRtc
import livekit.LivekitRtc.SignalTarget
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.RtpReceiver
import livekit.org.webrtc.SessionDescription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SinglePeerConnectionTransportTest {
    private val bound = mutableListOf<Pair<String, String>>()
    private var acceptTracks = true
    /**
     * The callback's return value reports whether the track was taken; a refused track is offered
     * again by attachBoundTracks.
     */
    private val engine = SinglePeerConnectionEngine { receiver, track, trackId ->
        assertSame(receiver.track(), track)
        if (acceptTracks) bound += receiver.id() to trackId
        acceptTracks
    }
    private val transport = engine.transport
    private val candidate = IceCandidate("0", 0, "candidate:1 1 udp 2130706431 127.0.0.1 7882 typ host")

    private suspend fun SinglePeerConnectionEngine.negotiate(
        numAudios: Int = 1,
        numVideos: Int = 1,
        midToTrackId: Map<String, String>? = null,
    ): Either<Unit, String> {
        val (offer, offerId) = offer(numAudios, numVideos)
        val (answer, trackIds) = serverAnswer(offer)
        return transport.applyServerAnswer(answer, offerId, midToTrackId ?: trackIds)
    }

    private suspend fun receiver(index: Int): RtpReceiver =
        engine.publisher.withPeerConnection { transceivers[index].receiver!! }

    @Test
    fun candidatesForEitherTargetReachTheOneConnectionOthersAreRefused() = runBlocking {
        // A fresh engine is used for each target, since the candidate is added before any
        // negotiation; afterwards that connection reports connected, with the publisher left out
        // of the check. The UNRECOGNIZED target is refused, and the main engine, given only that
        // candidate, stays unconnected after the same negotiation.
        for (target in listOf(SignalTarget.PUBLISHER, SignalTarget.SUBSCRIBER)) {
            val other = SinglePeerConnectionEngine { _, _, _ -> true }
            assertTrue(other.transport.addIceCandidate(candidate, target))
            other.negotiate()
            assertTrue(other.transport.isConnected(includePublisher = false))
        }
        assertFalse(transport.addIceCandidate(candidate, SignalTarget.UNRECOGNIZED))
        engine.negotiate()
        assertFalse(transport.isConnected(includePublisher = false))
    }

    @Test
    fun serverOfferIsDeclined() = runBlocking {
        val offer = SessionDescription(SessionDescription.Type.OFFER, "v=0\r\n")
        assertEquals(
            Either.Right<SessionDescription, String>("Received offer but not in dual PC mode, ignoring"),
            transport.answerServerOffer(offer, 1),
        )
        assertNull(engine.publisher.withPeerConnection { remoteDescription })
    }

    @Test
    fun answerBindsEachTrackOnce() = runBlocking {
        assertEquals(Either.Left<Unit, String>(Unit), engine.negotiate())
        // One audio and one video section bind TR_0 and TR_1 to receivers 0 and 1. A further round
        // with serverAnswer's ids binds nothing (still 2), while mapping mid 1 to TR_x binds
        // receiver1 again (3).
        assertEquals(listOf("receiver0" to "TR_0", "receiver1" to "TR_1"), bound)

        transport.attachBoundTracks()
        engine.negotiate(0, 0)
        assertEquals(2, bound.size)

        engine.negotiate(0, 0, mapOf("1" to "TR_x"))
        assertEquals("receiver1" to "TR_x", bound.last())
        assertEquals(3, bound.size)
    }

    @Test
    fun refusedOrUnansweredTracksAreNotRecorded() = runBlocking {
        val (offer, offerId) = engine.offer(1, 0)
        val unoffered = SessionDescription(SessionDescription.Type.ANSWER, "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:7\r\n")
        assertTrue(transport.applyServerAnswer(unoffered, offerId, mapOf("0" to "TR_0")) is Either.Right)
        assertTrue(bound.isEmpty())

        // While the callback refuses, the answer still applies and gives Left, but the refused
        // track is not recorded. Once acceptance is back, attachBoundTracks offers it again and it
        // binds as receiver0 to TR_0.
        acceptTracks = false
        assertEquals(Either.Left<Unit, String>(Unit), transport.applyServerAnswer(serverAnswer(offer).first, offerId, emptyMap()))
        acceptTracks = true
        transport.attachBoundTracks()
        assertEquals(listOf("receiver0" to "TR_0"), bound)
    }

    @Test
    fun staleAnswerIsDropped() = runBlocking {
        val (first, firstId) = engine.offer(1, 1)
        // The second offer makes the first one's id stale, so the first answer is refused with
        // that id in the message. It sets no remote description and leaves receiver 0 without a
        // track id.
        engine.offer(0, 0)
        val (answer, trackIds) = serverAnswer(first)
        assertEquals(Either.Right<Unit, String>("Old offer, ignoring: $firstId"), transport.applyServerAnswer(answer, firstId, trackIds))
        assertNull(engine.publisher.withPeerConnection { remoteDescription })
        assertNull(transport.trackIdForReceiver(receiver(0)))
        assertTrue(bound.isEmpty())
    }

    @Test
    fun trackIdIsFoundOnlyAfterAnAnswer() = runBlocking {
        val (offer, offerId) = engine.offer(1, 1)
        assertNull(transport.trackIdForReceiver(receiver(1)))

        val (answer, trackIds) = serverAnswer(offer)
        transport.applyServerAnswer(answer, offerId, trackIds)
        assertEquals("TR_1", transport.trackIdForReceiver(receiver(1)))

        val stranger = SinglePeerConnectionEngine { _, _, _ -> true }
        stranger.offer(3, 0)
        assertNull(transport.trackIdForReceiver(stranger.publisher.withPeerConnection { transceivers[2].receiver!! }))
    }

    @Test
    fun closeClosesThePublisher() = runBlocking {
        // After close, a media-sections request for one audio adds no transceiver.
        transport.close()
        assertTrue(engine.publisher.isClosed)
        transport.handleMediaSectionsRequirement(LivekitRtc.MediaSectionsRequirement.newBuilder().setNumAudios(1).build())
        assertTrue(engine.publisher.withPeerConnection { transceivers }.isEmpty())
    }
}
