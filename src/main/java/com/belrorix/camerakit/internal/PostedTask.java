/*
 * A core's work as it runs on the core's thread: tells acquirer it started, has the target work on
 * the token, then hands the result to next and to the subscriber. A subscriber gone before it runs
 * gets nothing done; a failure goes to the subscriber.
 */
package com.belrorix.camerakit.internal;

public final class PostedTask implements Consumer3 {
    public final SingleCreateEmitter emitter;
    public final Action acquirer;
    public final LayerTransformer target;
    public final Object token;
    public final Consumer3 next;

    public PostedTask(SingleCreateEmitter emitter, Action acquirer, LayerTransformer target, Object token, Consumer3 next) {
        this.emitter = emitter;
        this.acquirer = acquirer;
        this.target = target;
        this.token = token;
        this.next = next;
    }

    @Override
    public final Object invoke(Object wrapper) {
        if (this.emitter.isDisposed()) {
            return Unit2.INSTANCE;
        }
        Object result;
        try {
            this.acquirer.invoke();
            result = this.target.apply(this.token);
            this.next.invoke(result);
        } catch (Throwable error) {
            ErrorHandlerPlugins.throwIfFatal(error);
            this.emitter.onError(error);
            return Unit2.INSTANCE;
        }
        this.emitter.onSuccess(result);
        return Unit2.INSTANCE;
    }
}
