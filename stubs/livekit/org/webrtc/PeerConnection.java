// Stand-in for LiveKit's WebRTC build: livekit.org.webrtc.PeerConnection. It keeps the bookkeeping a
// native peer connection would: transceivers with their receivers and mids, the local offer and remote
// answer with the signaling state between them, the remote candidates, and the connection state (new,
// connecting once an answer is set, connected once a candidate for an answered mid arrives, closed).
// No media or network: offers list the transceivers' media sections, answers are checked against them.
package livekit.org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class PeerConnection {
  public enum SignalingState {
    STABLE,
    HAVE_LOCAL_OFFER,
    CLOSED,
  }

  public enum PeerConnectionState {
    NEW,
    CONNECTING,
    CONNECTED,
    CLOSED,
  }

  public interface Observer {
    void onConnectionChange(PeerConnectionState newState);
  }

  public static class RTCConfiguration {}

  private final Observer observer;
  private final List<RtpTransceiver> transceivers = new ArrayList<>();
  private final List<IceCandidate> remoteCandidates = new ArrayList<>();
  private RTCConfiguration configuration;
  private SessionDescription localDescription;
  private SessionDescription remoteDescription;
  private SignalingState signalingState = SignalingState.STABLE;
  private PeerConnectionState connectionState = PeerConnectionState.NEW;
  private int sdpVersion;

  public PeerConnection(RTCConfiguration configuration, Observer observer) {
    this.configuration = configuration;
    this.observer = observer;
  }

  public synchronized boolean setConfiguration(RTCConfiguration config) {
    if (signalingState == SignalingState.CLOSED) {
      return false;
    }
    configuration = config;
    return true;
  }

  public synchronized RtpTransceiver addTransceiver(
      MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
    checkOpen();
    int n = transceivers.size();
    RtpTransceiver transceiver =
        new RtpTransceiver(mediaType, init, new RtpReceiver("receiver" + n, new MediaStreamTrack("track" + n)));
    transceivers.add(transceiver);
    return transceiver;
  }

  public synchronized List<RtpTransceiver> getTransceivers() {
    return new ArrayList<>(transceivers);
  }

  /** An offer with one media section per transceiver; a transceiver without a mid proposes its index. */
  public synchronized SessionDescription createOffer() {
    checkOpen();
    StringBuilder sdp = new StringBuilder("v=0\r\no=- 1 ").append(++sdpVersion)
        .append(" IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
    for (int i = 0; i < transceivers.size(); i++) {
      RtpTransceiver transceiver = transceivers.get(i);
      String mid = transceiver.mid != null ? transceiver.mid : String.valueOf(i);
      sdp.append("m=")
          .append(transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO ? "audio" : "video")
          .append(" 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:").append(mid)
          .append("\r\na=").append(transceiver.direction.sdpName()).append("\r\n");
    }
    return new SessionDescription(SessionDescription.Type.OFFER, sdp.toString());
  }

  /** Applies a local offer (replacing one still unanswered): each transceiver takes the mid of its media section. */
  public synchronized void setLocalDescription(SessionDescription offer) {
    checkOpen();
    if (offer.type != SessionDescription.Type.OFFER) {
      throw new IllegalStateException("Only offers are set locally, not " + offer.type);
    }
    List<String> mids = mids(offer.description);
    if (mids.size() != transceivers.size()) {
      throw new IllegalArgumentException(
          "Offer has " + mids.size() + " media sections for " + transceivers.size() + " transceivers");
    }
    for (int i = 0; i < mids.size(); i++) {
      RtpTransceiver transceiver = transceivers.get(i);
      if (transceiver.mid != null && !transceiver.mid.equals(mids.get(i))) {
        throw new IllegalArgumentException("Mid changed from " + transceiver.mid + " to " + mids.get(i));
      }
    }
    for (int i = 0; i < mids.size(); i++) {
      transceivers.get(i).mid = mids.get(i);
    }
    localDescription = offer;
    signalingState = SignalingState.HAVE_LOCAL_OFFER;
  }

  /** Applies the remote answer to the pending local offer; it may only answer offered mids. */
  public synchronized void setRemoteDescription(SessionDescription answer) {
    checkOpen();
    if (answer.type != SessionDescription.Type.ANSWER || signalingState != SignalingState.HAVE_LOCAL_OFFER) {
      throw new IllegalStateException("Called in wrong state: " + signalingState + " for " + answer.type);
    }
    List<String> offered = mids(localDescription.description);
    for (String mid : mids(answer.description)) {
      if (!offered.contains(mid)) {
        throw new IllegalArgumentException("Answer has mid " + mid + " that was not offered");
      }
    }
    remoteDescription = answer;
    signalingState = SignalingState.STABLE;
    updateConnectionState();
  }

  public synchronized SessionDescription getLocalDescription() {
    return localDescription;
  }

  public synchronized SessionDescription getRemoteDescription() {
    return remoteDescription;
  }

  /** Takes a remote candidate for a media section of the remote answer; false otherwise. */
  public synchronized boolean addIceCandidate(IceCandidate candidate) {
    if (signalingState == SignalingState.CLOSED || remoteDescription == null
        || !mids(remoteDescription.description).contains(candidate.sdpMid)) {
      return false;
    }
    remoteCandidates.add(candidate);
    updateConnectionState();
    return true;
  }

  public synchronized PeerConnectionState connectionState() {
    return connectionState;
  }

  public synchronized void close() {
    signalingState = SignalingState.CLOSED;
    updateConnectionState();
  }

  private void checkOpen() {
    if (signalingState == SignalingState.CLOSED) {
      throw new IllegalStateException("PeerConnection is closed");
    }
  }

  private void updateConnectionState() {
    PeerConnectionState state;
    if (signalingState == SignalingState.CLOSED) {
      state = PeerConnectionState.CLOSED;
    } else if (remoteDescription == null) {
      state = PeerConnectionState.NEW;
    } else {
      state = remoteCandidates.isEmpty() ? PeerConnectionState.CONNECTING : PeerConnectionState.CONNECTED;
    }
    if (state != connectionState) {
      connectionState = state;
      observer.onConnectionChange(state);
    }
  }

  private static List<String> mids(String sdp) {
    List<String> mids = new ArrayList<>();
    for (String line : sdp.split("\r\n")) {
      if (line.startsWith("a=mid:")) {
        mids.add(line.substring("a=mid:".length()));
      }
    }
    return mids;
  }
}
