/*
 * Runs one step of a single-value task against an LSCoreManagerWrapper. Unless the emitter is
 * already disposed, it runs acquirer, passes token to releaser, forwards the result to next and
 * then emits that result as the success value.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

public final class CompletionTask implements Consumer3 {
    public final SingleCreateEmitter resource;

    public final Action acquirer;

    public final Function releaser;

    public final Object token;

    public final Consumer3 next;

    public CompletionTask(SingleCreateEmitter resource, Action acquirer, Function releaser, Object token, Consumer3 next) {
        this.resource = resource;
        this.acquirer = acquirer;
        this.releaser = releaser;
        this.token = token;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj) {
        LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
        Checks.checkNotNullParameter(wrapper, "$this$post");
        if (!DisposableHelper2.isDisposed((Disposable) this.resource.get())) {
            this.acquirer.invoke();
            Object result = Unit2.INSTANCE;
            // result starts as Unit2.INSTANCE so that next still receives a value in the finally
            // block if releaser throws. The exception then propagates and onSuccess is skipped.
            try {
                result = this.releaser.apply(this.token);
            } finally {
                this.next.invoke(result);
            }
            this.resource.onSuccess(result);
        }
        return Unit2.INSTANCE;
    }
}
