// Stand-in for CameraX (androidx.camera.video.PendingRecording): a recording set up but not started.
package androidx.camera.video;

import android.content.Context;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

/**
 * Holds the recording settings until start. withAudioEnabled only checks the permission and,
 * unlike CameraX, records no audio.
 */
public final class PendingRecording {
    private final Recorder recorder;
    private final Context context;
    private final FileOutputOptions options;

    PendingRecording(Recorder recorder, Context context, FileOutputOptions options) {
        this.recorder = recorder;
        this.context = context;
        this.options = options;
    }

    public PendingRecording withAudioEnabled() {
        Recorder.checkAudioPermission(context);
        return this;
    }

    public Recording start(Executor listenerExecutor, Consumer<VideoRecordEvent> listener) {
        if (recorder.camera == null) throw new IllegalStateException("The recorder's VideoCapture is not bound");
        return new Recording(recorder, options.file, listenerExecutor, listener);
    }
}
