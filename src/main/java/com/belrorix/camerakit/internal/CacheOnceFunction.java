/*
 * Callback run with an LSCoreManagerWrapper receiver that, while the cached object is not a
 * disposed Disposable, runs the hook, loads a value for the key, passes it to the consumer and
 * stores it in the cache.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

public final class CacheOnceFunction implements Consumer3 {
    public final Action onFirstRun;
    public final Object key;
    public final Function loader;
    public final SingleCreateEmitter cache;
    public final Consumer3 consumer;

    public CacheOnceFunction(SingleCreateEmitter cache, Action onFirstRun, Function loader, Object key, Consumer3 consumer) {
        this.cache = cache;
        this.onFirstRun = onFirstRun;
        this.loader = loader;
        this.key = key;
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object receiver) {
        Checks.checkNotNullParameter((LSCoreManagerWrapper) receiver, "$this$post");
        if (!DisposableHelper2.isDisposed((Disposable) this.cache.get())) {
            this.onFirstRun.invoke();
            // The result starts as Unit2.INSTANCE, so if load throws, the finally block still
            // hands Unit2.INSTANCE to the consumer and the exception then propagates without
            // updating the cache.
            Object result = Unit2.INSTANCE;
            try {
                result = this.loader.apply(this.key);
            } finally {
                this.consumer.invoke(result);
            }
            this.cache.onSuccess(result);
        }
        return Unit2.INSTANCE;
    }
}
