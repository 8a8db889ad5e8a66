package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.AudioProcessor;

import java.io.Closeable;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

/*
 * What a DefaultLensAudioProcessor's source attaches to: a connected input follows the lens core
 * audio processor the owner currently holds, reconnected each time it changes and dropped while
 * there is none.
 */
public final class AudioInputConnector implements AudioProcessor {
    public final DefaultLensAudioProcessor owner;

    public AudioInputConnector(DefaultLensAudioProcessor owner) {
        this.owner = owner;
    }

    @Override
    public Closeable connectInput(AudioProcessor.Input input) {
        Checks.checkNotNullParameter(input, "input");
        AtomicReference connection = new AtomicReference();
        Disposable states = owner.processor.subscribe(state -> {
            Optional lensCore = (Optional) state;
            Disposable next = lensCore.isPresent()
                    ? Closeables.toDisposable(((LensCoreAudioProcessor) lensCore.get()).connectInput(input))
                    : EmptyDisposable.INSTANCE;
            DisposableHelper2.set(connection, next);
        }, error -> RxJavaPlugins.onError((Throwable) error), () -> Unit2.INSTANCE);
        return () -> {
            states.dispose();
            DisposableHelper2.dispose(connection);
        };
    }
}
