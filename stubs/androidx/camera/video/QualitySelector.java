// Stand-in for CameraX (androidx.camera.video.QualitySelector): picks the first preferred quality the
// camera supports (the stand-in camera records at most 640 lines), else the fallback.
package androidx.camera.video;

import java.util.ArrayList;
import java.util.List;

public final class QualitySelector {
    private static final int MAX_SUPPORTED_HEIGHT = 640;

    private final List<Quality> preferred;
    private final FallbackStrategy fallback;

    private QualitySelector(List<Quality> preferred, FallbackStrategy fallback) {
        this.preferred = new ArrayList<>(preferred);
        this.fallback = fallback;
    }

    public static QualitySelector fromOrderedList(List<Quality> qualities, FallbackStrategy fallbackStrategy) {
        if (qualities.isEmpty()) throw new IllegalArgumentException("No quality given");
        return new QualitySelector(qualities, fallbackStrategy);
    }

    /** The frame height recordings are made at. */
    int selectHeight() {
        for (Quality quality : preferred) {
            if (quality.height <= MAX_SUPPORTED_HEIGHT) return quality.height;
        }
        return Math.min(fallback.floor.height, MAX_SUPPORTED_HEIGHT);
    }
}
