// Stand-in for LiveKit's io.livekit.android.room.Transport: what the engine asks of its peer connection
// transport, with the signatures SinglePeerConnectionTransport implements.
package io.livekit.android.room

import io.livekit.android.util.Either
import livekit.LivekitRtc
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.MediaConstraints
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.RtpReceiver
import livekit.org.webrtc.SessionDescription

internal interface Transport {
    val publisher: PeerConnectionTransport
    val subscriber: PeerConnectionTransport
    val publisherConnectsOnDemand: Boolean

    fun shouldNegotiatePublisherOnJoin(hasPublished: Boolean): Boolean
    fun getPublisherOfferConstraints(): List<MediaConstraints.KeyValuePair>
    fun addIceCandidate(candidate: IceCandidate, target: LivekitRtc.SignalTarget): Boolean
    fun prepareForIceRestart()
    suspend fun answerServerOffer(offer: SessionDescription, offerId: Int): Either<SessionDescription, String>
    suspend fun applyServerAnswer(answer: SessionDescription, offerId: Int, midToTrackId: Map<String, String>): Either<Unit, String>
    suspend fun attachBoundTracks()
    suspend fun waitUntilConnected(includePublisher: Boolean)
    suspend fun isConnected(includePublisher: Boolean): Boolean
    fun updateRTCConfig(config: PeerConnection.RTCConfiguration)
    suspend fun syncStateDescriptions(): SyncStateDescriptions
    suspend fun handleMediaSectionsRequirement(requirement: LivekitRtc.MediaSectionsRequirement)
    fun trackIdForReceiver(receiver: RtpReceiver): String?
    suspend fun close()

    data class SyncStateDescriptions(
        val answer: LivekitRtc.SessionDescription?,
        val offer: LivekitRtc.SessionDescription?,
    )
}
