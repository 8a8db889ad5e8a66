// Stand-in for CameraX (androidx.camera.video.Recorder): records the camera's frames, from start to
// stop, into an MP4 file (Motion-JPEG video track, no audio track: the stand-in has no microphone).
package androidx.camera.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.camera.core.impl.SensorCamera;

public final class Recorder {
    final QualitySelector qualitySelector;
    volatile SensorCamera camera;

    private Recorder(QualitySelector qualitySelector) {
        this.qualitySelector = qualitySelector;
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(this, context, options);
    }

    /** The recording is made here, so the stand-in needs the same permission as a real one. */
    static void checkAudioPermission(Context context) {
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("RECORD_AUDIO is not granted");
        }
    }

    public static final class Builder {
        private QualitySelector qualitySelector;

        public Builder setQualitySelector(QualitySelector qualitySelector) {
            this.qualitySelector = qualitySelector;
            return this;
        }

        public Recorder build() {
            return new Recorder(qualitySelector);
        }
    }
}
