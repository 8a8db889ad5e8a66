// Stand-in for LiveKit's protobuf signal messages (livekit_rtc.proto, class livekit.LivekitRtc):
// only the messages and members the single peer-connection transport and its engine use.
package livekit;

public final class LivekitRtc {
  private LivekitRtc() {}

  /** Which peer connection a signal message is for; UNRECOGNIZED is a value the client doesn't know. */
  public enum SignalTarget {
    PUBLISHER,
    SUBSCRIBER,
    UNRECOGNIZED,
  }

  public static final class SessionDescription {
    private final String type;
    private final String sdp;

    private SessionDescription(Builder builder) {
      type = builder.type;
      sdp = builder.sdp;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private String type = "";
      private String sdp = "";

      public Builder setType(String value) {
        type = value;
        return this;
      }

      public Builder setSdp(String value) {
        sdp = value;
        return this;
      }

      public SessionDescription build() {
        return new SessionDescription(this);
      }
    }
  }

  /** How many audio and video media sections the server needs the next offer to carry. */
  public static final class MediaSectionsRequirement {
    private final int numAudios;
    private final int numVideos;

    private MediaSectionsRequirement(Builder builder) {
      numAudios = builder.numAudios;
      numVideos = builder.numVideos;
    }

    public int getNumAudios() {
      return numAudios;
    }

    public int getNumVideos() {
      return numVideos;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private int numAudios;
      private int numVideos;

      public Builder setNumAudios(int value) {
        numAudios = value;
        return this;
      }

      public Builder setNumVideos(int value) {
        numVideos = value;
        return this;
      }

      public MediaSectionsRequirement build() {
        return new MediaSectionsRequirement(this);
      }
    }
  }
}
