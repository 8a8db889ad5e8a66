// Stand-in for LiveKit's WebRTC build: livekit.org.webrtc.MediaConstraints. The transport only names
// the constraint pair type (it offers no constraints).
package livekit.org.webrtc;

public class MediaConstraints {
  public static class KeyValuePair {}
}
