// Stand-in for the part of LiveKit's RTCEngine that runs a SinglePeerConnectionTransport (nothing in the
// app creates one): it makes the transport over one stand-in peer connection and negotiates it, with
// serverAnswer standing in for the LiveKit server. Run the example:
//   mvn -q -o test-compile exec:java -Dexec.mainClass=io.livekit.android.room.SinglePeerConnectionEngineKt
package io.livekit.android.room

import kotlinx.coroutines.runBlocking
import livekit.LivekitRtc
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.RtpReceiver
import livekit.org.webrtc.SessionDescription

internal class SinglePeerConnectionEngine(onTrackBound: (RtpReceiver, MediaStreamTrack, String) -> Boolean) {
    val publisher = PeerConnectionTransport(PeerConnection.RTCConfiguration())
    val transport: Transport = SinglePeerConnectionTransport(publisher, publisher, onTrackBound)

    /** Meets the server's media sections requirement and sends an offer; returns it with its offer id. */
    suspend fun offer(numAudios: Int, numVideos: Int): Pair<SessionDescription, Int> {
        transport.handleMediaSectionsRequirement(
            LivekitRtc.MediaSectionsRequirement.newBuilder().setNumAudios(numAudios).setNumVideos(numVideos).build(),
        )
        return publisher.createAndSetOffer()
    }
}

/** The server accepts every offered media section, sending where the client receives, as track TR_<mid>. */
internal fun serverAnswer(offer: SessionDescription): Pair<SessionDescription, Map<String, String>> {
    val answer = SessionDescription(SessionDescription.Type.ANSWER, offer.description.replace("a=recvonly", "a=sendonly"))
    val midToTrackId = Regex("a=mid:(\\S+)").findAll(offer.description).associate { it.groupValues[1] to "TR_${it.groupValues[1]}" }
    return answer to midToTrackId
}

fun main() = runBlocking {
    val engine = SinglePeerConnectionEngine { receiver, track, trackId ->
        println("bound ${receiver.id()} (${track.id()}) to $trackId")
        true
    }
    val (offer, offerId) = engine.offer(numAudios = 2, numVideos = 1)
    val (answer, midToTrackId) = serverAnswer(offer)
    engine.transport.addIceCandidate(IceCandidate("0", 0, "candidate:1 1 udp 2130706431 127.0.0.1 7882 typ host"), LivekitRtc.SignalTarget.SUBSCRIBER)
    println("answer for offer $offerId: ${engine.transport.applyServerAnswer(answer, offerId, midToTrackId)}")
    engine.transport.waitUntilConnected(includePublisher = true)
    println("connected: ${engine.transport.isConnected(includePublisher = true)}")
    engine.transport.close()
}
