/*
 * Checks that DefaultLensAudioProcessor delivers audio frames to a lens core's processor only
 * while the completable returned by invoke is subscribed, and that an input passed to connectInput
 * takes the place of the source's input until its handle is closed. PushedInput pushes eight-byte
 * frames with a sample count the test chooses. RecordingLensCore subscribes to whatever input it
 * is connected to, records each frame's sample count and recycles the frame, so the recorded
 * counts show which input was live at each push.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrorix.camerakit.AudioProcessor;
import com.belrorix.camerakit.AudioProcessors;
import com.belrorix.camerakit.Source;
import com.belrorix.camerakit.common.Consumer;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultLensAudioProcessorTest {

    /** An input whose frames are pushed by the test. */
    private static final class PushedInput implements AudioProcessor.Input {
        /**
         * Copy-on-write lets a close handle remove a consumer while push is iterating, without
         * ConcurrentModificationException.
         */
        final List<Consumer<Frame>> subscribers = new CopyOnWriteArrayList<>();

        @Override public int getChannels() { return 1; }
        @Override public int getSampleRate() { return 16000; }
        @Override public int getBufferSize() { return 8; }

        @Override
        public Closeable subscribeTo(Consumer<Frame> onFrameAvailable) {
            subscribers.add(onFrameAvailable);
            return () -> subscribers.remove(onFrameAvailable);
        }

        void push(int samples) {
            Frame frame = AudioProcessors.inputFrameFrom(new byte[8], samples);
            for (Consumer<Frame> subscriber : subscribers) subscriber.accept(frame);
        }
    }

    /** Records the sample counts of the frames the lens core reads. */
    private static final class RecordingLensCore implements LensCoreAudioProcessor {
        final List<Integer> samples = new ArrayList<>();

        @Override
        public Closeable connectInput(AudioProcessor.Input input) {
            return input.subscribeTo(frame -> {
                samples.add(frame.getSamplesCount());
                frame.recycle();
            });
        }
    }

    @Test
    public void sourceFramesReachTheLensCoreOnlyWhileItIsAttached() {
        PushedInput microphone = new PushedInput();
        // The source connects whatever processor it is handed to the microphone.
        Source<AudioProcessor> source = processor -> processor.connectInput(microphone);
        DefaultLensAudioProcessor audio = (DefaultLensAudioProcessor) new LensAudioProcessorProvider(() -> source).get();
        RecordingLensCore lensCore = new RecordingLensCore();
        CompletionHandle attached = new CompletionHandle();
        ((ObservableFactory) audio.invoke(lensCore)).subscribe(attached);

        microphone.push(2);
        // Disposing detaches the lens core and unsubscribes from the microphone, so the 3-sample
        // frame is dropped.
        attached.dispose();
        microphone.push(3);

        assertEquals(Arrays.asList(2), lensCore.samples);
        assertTrue(microphone.subscribers.isEmpty());
    }

    @Test
    public void aConnectedInputReplacesTheSourceUntilClosed() throws Exception {
        PushedInput microphone = new PushedInput();
        DefaultLensAudioProcessor audio = new DefaultLensAudioProcessor(
                (Source<AudioProcessor>) processor -> processor.connectInput(microphone));
        RecordingLensCore lensCore = new RecordingLensCore();
        ((ObservableFactory) audio.invoke(lensCore)).subscribe(new CompletionHandle());

        PushedInput direct = new PushedInput();
        Closeable connection = audio.connectInput(direct);
        // While the direct input is connected the microphone's 4 is not delivered; after close the
        // direct 6 is dropped and the microphone's 7 arrives, giving 5 and 7.
        microphone.push(4);
        direct.push(5);
        connection.close();
        direct.push(6);
        microphone.push(7);

        assertEquals(Arrays.asList(5, 7), lensCore.samples);
    }
}
