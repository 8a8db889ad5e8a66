// Stand-in for CameraX (androidx.camera.video.FallbackStrategy): the quality to fall back to when none
// of the preferred ones is supported.
package androidx.camera.video;

public final class FallbackStrategy {
    final Quality floor;

    private FallbackStrategy(Quality floor) {
        this.floor = floor;
    }

    public static FallbackStrategy lowerQualityOrHigherThan(Quality quality) {
        return new FallbackStrategy(quality);
    }
}
