/*
 * Maps an Observable2 of audio targets to a ConvertedSource in which each target goes through
 * forwardFrames to an ObservableFactory. Once subscribed, that factory listens to the
 * AudioProcessor.Input and hands every frame to the target's frameConsumer. Frames travel as
 * ReadCursorState objects borrowed from SharedBufferPool and returned after delivery, and each
 * frame is recycled afterwards.
 */
package com.belrorix.camerakit.internal;

import androidx.core.util.Pools;

import com.belrorix.camerakit.AudioProcessor;

public final class AudioFrameMapper implements Function {

    public final AudioProcessor.Input audioProcessorInput;

    public AudioFrameMapper(AudioProcessor.Input input) {
        this.audioProcessorInput = input;
    }

    public final ConvertedSource subscribeFrames(Observable2 targets) {
        AudioProcessor.Input input = this.audioProcessorInput;
        // The lambda captures the input once, so all targets share the same AudioProcessor.Input.
        Consumer3 forwarding = target -> forwardFrames(input, (AudioInputTarget) target);
        return (ConvertedSource) targets.mapToSources(target -> applyMapping(forwarding, target))
                .convertWith(SourceConverter.INSTANCE);
    }

    @Override
    public final Object apply(Object obj) {
        return subscribeFrames((Observable2) obj);
    }

    public static final ObservableFactory applyMapping(Consumer3 mapping, Object value) {
        return (ObservableFactory) mapping.invoke(value);
    }

    public static final ObservableFactory forwardFrames(AudioProcessor.Input input, AudioInputTarget target) {
        return ObservableFactory.create(emitter -> {
            subscribeEmitter(input, target, emitter);
        });
    }

    public static final void subscribeEmitter(AudioProcessor.Input input, AudioInputTarget target, CompletionEmitter emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        Disposable subscription = Closeables.toDisposable(
                input.subscribeTo(frame -> onFrame(input, target, frame)));
        DisposableHelper2.set((DefaultCompletionEmitter) emitter, subscription);
    }

    public static final void onFrame(AudioProcessor.Input input, AudioInputTarget target,
            AudioProcessor.Input.Frame frame) {
        byte[] buffer = frame.getBuffer();
        int samplesCount = frame.getSamplesCount();
        int channels = input.getChannels();
        int sampleRate = input.getSampleRate();
        int bufferSize = input.getBufferSize();
        Checks.checkNotNullParameter(buffer, "data");
        // pooled frame descriptor, returned to the pool once delivered
        Pools.SynchronizedPool pool = SharedBufferPool.pool;
        // An empty pool yields null, so a fresh cursor is created here; either kind ends up
        // released into the same pool.
        ReadCursorState readCursorState = (ReadCursorState) pool.acquire();
        if (readCursorState == null) {
            readCursorState = new ReadCursorState();
        }
        // Values go to fields exactly as written here: offset gets the sample count, limit the
        // sample rate, start the channel count and end the buffer size, so consumers must read
        // them from those fields.
        readCursorState.buffer = buffer;
        readCursorState.offset = samplesCount;
        readCursorState.limit = sampleRate;
        readCursorState.start = channels;
        readCursorState.end = bufferSize;
        try {
            Checks.checkNotNull(target);
            // The cursor is released right after accept returns, so the consumer must copy what it
            // needs instead of keeping the cursor.
            target.frameConsumer().accept(readCursorState);
        } catch (Throwable error) {
            // On failure the cursor is still released and the frame recycled before the error
            // propagates, so neither is left out of the pool or unrecycled.
            SharedBufferPool.pool.release(readCursorState);
            frame.recycle();
            throw error;
        }
        pool.release(readCursorState);
        frame.recycle();
    }
}
