/*
 * Callback run against an LSCoreManagerWrapper. Unless the referenced state is disposed, it
 * computes a result from the stored input and writes that result back into the state reference.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

public final class PostProcessFunction implements Consumer3 {
    public final SingleCreateEmitter stateRef;
    public final Action initializer;
    public final Function transform;
    public final Object input;
    public final Consumer3 finalizer;

    public PostProcessFunction(SingleCreateEmitter stateRef, Action initializer, Function transform, Object input, Consumer3 finalizer) {
        this.stateRef = stateRef;
        this.initializer = initializer;
        this.transform = transform;
        this.input = input;
        this.finalizer = finalizer;
    }

    @Override
    public final Object invoke(Object obj) {
        Checks.checkNotNullParameter((LSCoreManagerWrapper) obj, "$this$post");
        if (!DisposableHelper2.isDisposed((Disposable) this.stateRef.get())) {
            // The order is fixed: initializer, compute, finalizer, then update.
            this.initializer.invoke();
            Object result = Unit2.INSTANCE;
            try {
                result = this.transform.apply(this.input);
            } finally {
                this.finalizer.invoke(result);
            }
            this.stateRef.onSuccess(result);
        }
        return Unit2.INSTANCE;
    }
}
