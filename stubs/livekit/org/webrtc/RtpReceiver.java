// Stand-in for LiveKit's WebRTC build: livekit.org.webrtc.RtpReceiver (the receiving half of a transceiver).
package livekit.org.webrtc;

public class RtpReceiver {
  private final String id;
  private final MediaStreamTrack track;

  RtpReceiver(String id, MediaStreamTrack track) {
    this.id = id;
    this.track = track;
  }

  public String id() {
    return id;
  }

  public MediaStreamTrack track() {
    return track;
  }
}
