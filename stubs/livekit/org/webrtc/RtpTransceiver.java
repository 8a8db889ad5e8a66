// Stand-in for LiveKit's WebRTC build: livekit.org.webrtc.RtpTransceiver. Its mid stays null until a
// local offer that carries it is set on the peer connection.
package livekit.org.webrtc;

public class RtpTransceiver {
  public enum RtpTransceiverDirection {
    RECV_ONLY;

    /** The SDP direction attribute, e.g. "recvonly". */
    String sdpName() {
      return name().toLowerCase(java.util.Locale.ROOT).replace("_", "");
    }
  }

  public static final class RtpTransceiverInit {
    final RtpTransceiverDirection direction;

    public RtpTransceiverInit(RtpTransceiverDirection direction) {
      this.direction = direction;
    }
  }

  final MediaStreamTrack.MediaType mediaType;
  final RtpTransceiverDirection direction;
  private final RtpReceiver receiver;
  volatile String mid;

  RtpTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiverInit init, RtpReceiver receiver) {
    this.mediaType = mediaType;
    this.direction = init.direction;
    this.receiver = receiver;
  }

  public String getMid() {
    return mid;
  }

  public RtpReceiver getReceiver() {
    return receiver;
  }
}
