// Stand-in for CameraX (androidx.camera.video.VideoRecordEvent): the events a recording reports; only
// Finalize, sent once the file is complete (or has failed), is modelled.
package androidx.camera.video;

public abstract class VideoRecordEvent {
    VideoRecordEvent() {}

    public static final class Finalize extends VideoRecordEvent {
        public static final int ERROR_NONE = 0;
        /** The file could not be written. */
        public static final int ERROR_WRITE_FAILED = 1;

        private final OutputResults outputResults;
        private final int error;

        Finalize(OutputResults outputResults, int error) {
            this.outputResults = outputResults;
            this.error = error;
        }

        public boolean hasError() {
            return error != ERROR_NONE;
        }

        public int getError() {
            return error;
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }
    }
}
