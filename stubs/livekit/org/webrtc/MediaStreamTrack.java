// Stand-in for LiveKit's WebRTC build: livekit.org.webrtc.MediaStreamTrack (a track a receiver delivers).
package livekit.org.webrtc;

public class MediaStreamTrack {
  public enum MediaType {
    MEDIA_TYPE_AUDIO,
    MEDIA_TYPE_VIDEO,
  }

  private final String id;

  MediaStreamTrack(String id) {
    this.id = id;
  }

  public String id() {
    return id;
  }
}
