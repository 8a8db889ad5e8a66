/*
 * Checks that AudioFrameMapper, applied to a stream of AudioInputTarget values, keeps only the
 * newest target subscribed to the audio input and hands it each frame as a ReadCursorState. The
 * targets stream is a hand-built Observable2 that saves its observer in targetObserver, so the
 * test pushes targets by hand. FakeInput keeps subscribed consumers in a list and emits frames on
 * demand. Each target records the cursor's offset, limit, start, end and buffer as one string, so
 * a single assertion shows the whole mapped state.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrorix.camerakit.AudioProcessor;
import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class AudioFrameMapperTest {
    @Test
    public void framesGoToTheLatestTargetUntilDisposed() {
        FakeInput input = new FakeInput();
        Observer[] targetObserver = new Observer[1];
        Observable2 targets = new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                targetObserver[0] = observer;
                observer.onSubscribe(new ActionDisposable(() -> Unit2.INSTANCE));
            }
        };
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        RecordingObserver observer = new RecordingObserver();
        ((Observable2) new AudioFrameMapper(input).apply(targets)).subscribe(observer);

        targetObserver[0].onNext(target(first));
        FakeFrame frame = new FakeFrame(new byte[]{1, 2}, 2);
        input.emit(frame);
        // Traced against FakeInput: offset 2 is the frame's sample count, limit 44100 the input's
        // sample rate, start 1 matches its channel count and end 512 its buffer size.
        assertEquals(List.of("2/44100/1/512 [1, 2]"), first);
        // The frame has been recycled by the time emit returns.
        assertTrue(frame.recycled);

        // A new target closes the old one's subscription to the input.
        targetObserver[0].onNext(target(second));
        // The old target's subscription was closed, so the next frame reaches only the second
        // list.
        assertEquals(1, input.subscribers.size());
        input.emit(new FakeFrame(new byte[]{3}, 1));
        assertEquals(1, first.size());
        assertEquals(List.of("1/44100/1/512 [3]"), second);

        // Disposing the mapped stream closes the remaining input subscription; no value ever
        // reaches the downstream observer.
        observer.upstream.dispose();
        assertTrue(input.subscribers.isEmpty());
        assertTrue(observer.values.isEmpty());
    }

    private static AudioInputTarget target(List<String> received) {
        return () -> value -> {
            ReadCursorState state = (ReadCursorState) value;
            received.add(state.offset + "/" + state.limit + "/" + state.start + "/" + state.end + " "
                    + java.util.Arrays.toString(state.buffer));
        };
    }

    private static final class FakeInput implements AudioProcessor.Input {
        final List<Consumer> subscribers = new ArrayList<>();

        void emit(AudioProcessor.Input.Frame frame) {
            // Iterates over a copy, so a close handle removing a consumer during delivery cannot
            // throw ConcurrentModificationException.
            for (Consumer subscriber : new ArrayList<>(subscribers)) {
                subscriber.accept(frame);
            }
        }

        @Override
        public int getChannels() {
            return 1;
        }

        @Override
        public int getSampleRate() {
            return 44100;
        }

        @Override
        public int getBufferSize() {
            return 512;
        }

        @Override
        public Closeable subscribeTo(Consumer onFrameAvailable) {
            subscribers.add(onFrameAvailable);
            return () -> subscribers.remove(onFrameAvailable);
        }
    }

    private static final class FakeFrame implements AudioProcessor.Input.Frame {
        final byte[] buffer;
        final int samples;
        boolean recycled;

        FakeFrame(byte[] buffer, int samples) {
            this.buffer = buffer;
            this.samples = samples;
        }

        @Override
        public byte[] getBuffer() {
            return buffer;
        }

        @Override
        public int getSamplesCount() {
            return samples;
        }

        @Override
        public void recycle() {
            recycled = true;
        }
    }
}
