package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

// Transforms the layers a lens session renders: applies its input at once or when subscribed, and
// tells when it is ready.
public interface LayerTransformer {
    Observable2 observeReady(long duration, TimeUnit timeUnit);

    Object apply(Object input);

    Object applyRequest(TransformInput input);

    ValueStream applyAsync(Object input, Action onStarted, Consumer3 onFinished);
}
