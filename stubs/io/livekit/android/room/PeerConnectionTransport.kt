// Stand-in for LiveKit's io.livekit.android.room.PeerConnectionTransport: owns one peer connection,
// numbers the offers it makes, holds remote candidates until an answer is set, and publishes the
// connection state.
package io.livekit.android.room

import io.livekit.android.room.util.PeerConnectionStateObservable
import io.livekit.android.util.Either
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.SessionDescription

internal class PeerConnectionTransport(config: PeerConnection.RTCConfiguration) : PeerConnectionStateObservable {
    private val state = MutableStateFlow(PeerConnection.PeerConnectionState.NEW)
    override val connectionStateFlow: StateFlow<PeerConnection.PeerConnectionState> = state

    private val peerConnection = PeerConnection(config) { state.value = it }
    private val pendingCandidates = mutableListOf<IceCandidate>()
    private var latestOfferId = 0

    @Volatile
    var isClosed = false
        private set

    /** An offer is out and no answer has been set yet. */
    fun hasPendingInitialOffer() = latestOfferId > 0 && peerConnection.remoteDescription == null

    /** Creates an offer, sets it as the local description and returns it with its offer id. */
    @Synchronized
    fun createAndSetOffer(): Pair<SessionDescription, Int> {
        val offer = peerConnection.createOffer()
        peerConnection.setLocalDescription(offer)
        return offer to ++latestOfferId
    }

    /** An answer to any offer but the latest is stale. */
    fun isStaleAnswer(offerId: Int) = offerId < latestOfferId

    @Synchronized
    fun addIceCandidate(candidate: IceCandidate) {
        if (peerConnection.remoteDescription == null) {
            pendingCandidates.add(candidate)
        } else {
            peerConnection.addIceCandidate(candidate)
        }
    }

    suspend fun setRemoteDescription(description: SessionDescription, offerId: Int): Either<Unit, String> = synchronized(this) {
        try {
            peerConnection.setRemoteDescription(description)
        } catch (e: RuntimeException) {
            return Either.Right("Failed to set remote description for offer $offerId: ${e.message}")
        }
        pendingCandidates.forEach { peerConnection.addIceCandidate(it) }
        pendingCandidates.clear()
        return Either.Left(Unit)
    }

    suspend fun <T> withPeerConnection(action: suspend PeerConnection.() -> T): T = peerConnection.action()

    fun isConnected() = peerConnection.connectionState() == PeerConnection.PeerConnectionState.CONNECTED

    fun updateRTCConfig(config: PeerConnection.RTCConfiguration) {
        peerConnection.setConfiguration(config)
    }

    suspend fun close() {
        isClosed = true
        peerConnection.close()
    }
}
