// Stand-in for LiveKit's WebRTC build: livekit.org.webrtc.SessionDescription (an SDP offer or answer).
package livekit.org.webrtc;

import java.util.Locale;

public class SessionDescription {
  public enum Type {
    OFFER,
    ANSWER;

    /** The type as SDP signaling writes it: "offer" or "answer". */
    public String canonicalForm() {
      return name().toLowerCase(Locale.ROOT);
    }
  }

  public final Type type;
  public final String description;

  public SessionDescription(Type type, String description) {
    this.type = type;
    this.description = description;
  }
}
