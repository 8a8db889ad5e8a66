/*
 * Connects an audio Source to the lens core's audio processor and lets a caller feed its own input
 * in place of the source. createAudioEmitter, reached through invoke, returns an observable whose
 * subscription attaches the source to inputConnector, records that attachment in inputDisposable
 * and publishes the processor; disposing the subscription publishes Optional.empty() and resets
 * the slot. connectInput detaches any live source attachment while a caller's input is connected.
 * On close it reattaches the source only if the slot still holds that same attachment. processor
 * starts out holding Optional.empty().
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.AudioProcessor;
import com.belrorix.camerakit.Source;

import java.io.Closeable;
import java.util.Objects;
import java.util.Optional;

public final class DefaultLensAudioProcessor implements Consumer3, AudioProcessor {

    public final Source source;
    public final AtomicDisposable outputDisposable;
    public final AtomicDisposable inputDisposable;
    public final ValueProcessor processor;

    /**
     * Each subscription runs attachSource, which attaches the source to inputConnector and stores
     * the resulting attachment on that subscription's emitter.
     */
    public final ConsumableObservable attachEmitter;
    public final AudioInputConnector inputConnector;

    public DefaultLensAudioProcessor(Source source) {
        this.source = source;
        processor = ValueProcessor.create();
        processor.publish(Optional.empty());
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        inputDisposable = new AtomicDisposable(emptyDisposable);
        outputDisposable = new AtomicDisposable(emptyDisposable);
        attachEmitter = ObservableFactory.create(emitter -> attachSource(this, emitter));
        inputConnector = new AudioInputConnector(this);
    }

    @Override
    public Closeable connectInput(AudioProcessor.Input input) {
        Checks.checkNotNullParameter(input, "input");

        // first check if we already had attached sources
        Disposable disposable = (Disposable) inputDisposable.disposable.get();
        // The disposed-slot marker is replaced by EmptyDisposable.INSTANCE, so this read and the
        // one at close time see the same value for a disposed slot.
        if (disposable == DisposableHelper2.DISPOSED) {
            disposable = EmptyDisposable.INSTANCE;
        }

        // stop listening for new sources, while we are connecting the input.
        boolean wasAttachedToSource = disposable != null && !disposable.isDisposed();
        if (wasAttachedToSource) {
            disposable.dispose();
        }
        LogHelper.LOGGER.info("DefaultLensAudioProcessor", "connectInput(" + input + "), wasAttachedToSource = " + wasAttachedToSource);

        // hand the input to the connector
        Closeable closeable = inputConnector.connectInput(input);

        // The slot content seen at connect time; the returned Closeable compares it with the
        // slot's content at close time.
        Disposable previousDisposable = disposable;
        return () -> {
            LogHelper.LOGGER.info("DefaultLensAudioProcessor", "connectInput(" + input + "), close");
            closeable.close();
            // If no source was attached when the input was connected, closing only closes the
            // connector.
            if (wasAttachedToSource) {
                Disposable newDisposable = (Disposable) inputDisposable.disposable.get();
                if (newDisposable == DisposableHelper2.DISPOSED) {
                    newDisposable = EmptyDisposable.INSTANCE;
                }
                // reattach the source if nothing replaced the earlier attachment
                if (Checks.areEqual(previousDisposable, newDisposable)) {
                    // A fresh subscription attaches the source again, because the earlier
                    // attachment was disposed at connect time.
                    CompletionHandle subscriber = new CompletionHandle();
                    attachEmitter.subscribe(subscriber);
                    DisposableHelper2.set(inputDisposable.disposable, subscriber);
                }
            }
        };
    }

    @Override
    public Object invoke(Object obj) {
        return createAudioEmitter((LensCoreAudioProcessor) obj);
    }

    public static void attachSource(DefaultLensAudioProcessor audioProcessor, CompletionEmitter emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        Disposable attachment =
                Closeables.toDisposable(audioProcessor.source.attach(audioProcessor.inputConnector));
        DisposableHelper2.set((DefaultCompletionEmitter) emitter, attachment);
    }

    public ConsumableObservable createAudioEmitter(LensCoreAudioProcessor lensCoreAudioProcessor) {
            Checks.checkNotNullParameter(lensCoreAudioProcessor, "lensCoreAudioProcessor");
            return ObservableFactory.create(emitter -> {
                Checks.checkNotNullParameter(emitter, "emitter");
                // Resetting the slot to EmptyDisposable.INSTANCE means that a Closeable from
                // connectInput closed after this point sees a changed slot and does not reattach
                // the source.
                Action action = () -> {
                    processor.publish(Optional.empty());
                    DisposableHelper2.set(inputDisposable.disposable, EmptyDisposable.INSTANCE);
                    return Unit2.INSTANCE;
                };

                Checks.checkNotNullParameter(action, "action");
                ActionDisposable detach = new ActionDisposable(action);
                CompletionHandle subscriber = new CompletionHandle();
                attachEmitter.subscribe(subscriber);
                DisposableHelper2.set(inputDisposable.disposable, subscriber);
                Disposable[] disposables = {detach, subscriber};
                Disposer composite = new Disposer(disposables);
                DisposableHelper2.set((DefaultCompletionEmitter) emitter, composite);
                // Published last, after the source is attached and the teardown is registered on
                // the emitter.
                processor.publish(Optional.of(
                        Objects.requireNonNull(lensCoreAudioProcessor)));
            });
        }
}
