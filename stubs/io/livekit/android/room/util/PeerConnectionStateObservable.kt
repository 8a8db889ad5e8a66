// Stand-in for LiveKit's io.livekit.android.room.util.PeerConnectionStateObservable and its
// waitUntilConnected: the connection state of a peer connection as a flow.
package io.livekit.android.room.util

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import livekit.org.webrtc.PeerConnection.PeerConnectionState

interface PeerConnectionStateObservable {
    val connectionStateFlow: StateFlow<PeerConnectionState>
}

/** Suspends until the connection is connected; fails if it closes first. */
suspend fun PeerConnectionStateObservable.waitUntilConnected() {
    val state = connectionStateFlow.first { it == PeerConnectionState.CONNECTED || it == PeerConnectionState.CLOSED }
    check(state == PeerConnectionState.CONNECTED) { "peer connection closed before connecting" }
}
