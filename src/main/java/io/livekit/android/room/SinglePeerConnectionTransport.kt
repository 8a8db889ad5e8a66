/*
 * Implements the transport for one peer connection that both publishes and subscribes, so every
 * signaling call goes to the single publisher connection. When the server answers an offer,
 * applyServerAnswer stores the answer's mid-to-track-id map and then sets the remote description.
 * If that returns Left, attachBoundTracks walks the transceivers and reports each newly bound
 * receiver through onTrackBound. Answer handling, track attachment and trackIdForReceiver all
 * share midToTrackIds and attachedTrackIds, so a receiver's track id can only be found after an
 * answer has filled the map.
 */
package io.livekit.android.room

import io.livekit.android.room.util.PeerConnectionStateObservable
import io.livekit.android.room.util.waitUntilConnected
import io.livekit.android.util.Either
import io.livekit.android.util.LKLog
import io.livekit.android.util.LoggingLevel
import io.livekit.android.util.isLeft
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import livekit.LivekitRtc
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.MediaConstraints
import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.RtpReceiver
import livekit.org.webrtc.RtpTransceiver
import livekit.org.webrtc.SessionDescription

internal class SinglePeerConnectionTransport(
    override val publisher: PeerConnectionTransport,
    private val publisherState: PeerConnectionStateObservable,
    private val onTrackBound: (RtpReceiver, MediaStreamTrack, String) -> Boolean,
) : Transport {
    // A single peer connection both publishes and subscribes.
    override val subscriber: PeerConnectionTransport
        get() = publisher

    override val publisherConnectsOnDemand: Boolean
        get() = false

    /**
     * The join negotiation runs only when the publisher has no initial offer pending yet;
     * hasPublished is not consulted.
     */
    override fun shouldNegotiatePublisherOnJoin(hasPublished: Boolean) =
        !publisher.hasPendingInitialOffer()

    override fun getPublisherOfferConstraints() = emptyList<MediaConstraints.KeyValuePair>()

    override fun addIceCandidate(candidate: IceCandidate, target: LivekitRtc.SignalTarget): Boolean {
        // Both signal targets map to the same connection; any other target is logged and reported
        // as unhandled by returning false.
        val pcPeerConnection = when (target) {
            LivekitRtc.SignalTarget.PUBLISHER, LivekitRtc.SignalTarget.SUBSCRIBER -> publisher
            else -> {
                LKLog.i { "unknown ice candidate target: $target" }
                return false
            }
        }
        pcPeerConnection.addIceCandidate(candidate)
        return true
    }

    override fun prepareForIceRestart() = Unit

    /**
     * Server-initiated offers are never answered here; a Right with a message is always returned
     * so the caller can skip the offer.
     */
    override suspend fun answerServerOffer(
        offer: SessionDescription,
        offerId: Int,
    ) = Either.Right<SessionDescription, String>("Received offer but not in dual PC mode, ignoring")

    override suspend fun applyServerAnswer(
        answer: SessionDescription,
        offerId: Int,
        midToTrackId: Map<String, String>,
    ): Either<Unit, String> {
        // An answer to an offer the publisher already treats as stale is dropped before the map or
        // remote description changes.
        if (publisher.isStaleAnswer(offerId)) {
            return Either.Right("Old offer, ignoring: $offerId")
        }

        // The mappings are stored before the remote description is set, so attachBoundTracks,
        // which runs right after, can resolve each mid; entries are only added, never removed.
        midToTrackIds.putAll(midToTrackId)
        val result = publisher.setRemoteDescription(answer, offerId)
        if (result.isLeft()) {
            attachBoundTracks()
        }
        return result
    }

    override suspend fun attachBoundTracks() {
        publisher.withPeerConnection {
            transceivers.forEach { transceiver ->
                val mid = transceiver.mid ?: return@forEach
                val trackId = midToTrackIds[mid] ?: return@forEach
                val receiver = transceiver.receiver ?: return@forEach
                val track = receiver.track() ?: return@forEach
                // A receiver already reported with the same track id is skipped, so repeated
                // answers don't rebind it. For example, receiver r1 recorded as TR_a is skipped,
                // but if the map now gives TR_b it is reported again. When onTrackBound returns
                // false nothing is recorded, so a later call retries.
                if (attachedTrackIds[receiver.id()] == trackId) {
                    return@forEach
                }

                if (onTrackBound(receiver, track, trackId)) {
                    attachedTrackIds[receiver.id()] = trackId
                }
            }
        }
    }

    /**
     * includePublisher is ignored because there is only one connection state to wait on.
     */
    override suspend fun waitUntilConnected(includePublisher: Boolean) {
        publisherState.waitUntilConnected()
    }

    override suspend fun isConnected(includePublisher: Boolean): Boolean {
        return publisher.isConnected()
    }

    override fun updateRTCConfig(config: PeerConnection.RTCConfiguration) {
        publisher.updateRTCConfig(config)
    }

    override suspend fun syncStateDescriptions(): Transport.SyncStateDescriptions {
        var answer: LivekitRtc.SessionDescription? = null
        var offer: LivekitRtc.SessionDescription? = null
        publisher.withPeerConnection {
            // The local description is our offer, the remote one the server's answer.
            val local = localDescription
            if (local != null) {
                offer = LivekitRtc.SessionDescription
                    .newBuilder()
                    .setType(local.type.canonicalForm())
                    .setSdp(local.description)
                    .build()
            }

            val remote = remoteDescription
            if (remote != null) {
                answer = LivekitRtc.SessionDescription
                    .newBuilder()
                    .setType(remote.type.canonicalForm())
                    .setSdp(remote.description)
                    .build()
            }
        }
        return Transport.SyncStateDescriptions(answer, offer)
    }

    /**
     * Adds receive-only transceivers so the local offer carries enough media sections; numAudios 2
     * and numVideos 1 add three transceivers. Nothing is added once the publisher is closed.
     */
    override suspend fun handleMediaSectionsRequirement(requirement: LivekitRtc.MediaSectionsRequirement) {
        if (publisher.isClosed) {
            return
        }
        val transceiverInit = RtpTransceiver.RtpTransceiverInit(
            RtpTransceiver.RtpTransceiverDirection.RECV_ONLY,
        )
        return publisher.withPeerConnection {
            repeat(requirement.numAudios) {
                addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, transceiverInit)
            }

            repeat(requirement.numVideos) {
                addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO, transceiverInit)
            }
        }
    }

    override fun trackIdForReceiver(receiver: RtpReceiver): String? {
        val receiverId = receiver.id()
        // runBlocking blocks the calling thread until the lookup on the peer connection returns.
        // The mid of the first transceiver whose receiver id matches is used, and null results
        // when no transceiver matches, its mid is still unset, or no mapping exists for that mid.
        val mid = runBlocking {
            publisher.withPeerConnection {
                transceivers.firstNotNullOfOrNull { transceiver ->
                    if (transceiver.receiver?.id() == receiverId) {
                        return@withPeerConnection transceiver.mid
                    }

                    null
                }
            }
        } ?: return null

        return midToTrackIds[mid]
    }

    override suspend fun close() {
        publisher.close()
    }

    /**
     * Maps mid to the track id taken from server answers.
     */
    private val midToTrackIds = ConcurrentHashMap<String, String>()
    /**
     * Maps receiver id to the last track id that onTrackBound accepted for it.
     */
    private val attachedTrackIds = ConcurrentHashMap<String, String>()
}
