/*
 * Maps each ImageProcessor to completable work. When it runs its action, it registers the
 * stored consumer through the processor's observeRequiredCapabilities and wraps the returned
 * Closeable as a Disposable.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.common.Consumer;

public final class RequiredCapabilitiesMapper implements Function {

    public final Consumer consumer;

    public RequiredCapabilitiesMapper(Consumer consumer) {
        this.consumer = consumer;
    }

    public final ObservableFactory toCapabilitiesObservable(ImageProcessor it) {
        Checks.checkNotNullParameter(it, "processor");
        Consumer consumer = this.consumer;
        // Capturing the call in a lambda keeps apply from registering anything; registration
        // happens only when the action is invoked.
        Action observeAction = () -> observeRequiredCapabilities(it, consumer);
        Checks.checkNotNullParameter(observeAction, "<this>");
        return Completables.fromFunction(observeAction);
    }

    @Override
    public final Object apply(Object o) {
        return toCapabilitiesObservable((ImageProcessor) o);
    }

    public static final Disposable observeRequiredCapabilities(ImageProcessor processor, Consumer consumer) {
        return Closeables.toDisposable(processor.observeRequiredCapabilities(consumer));
    }
}
