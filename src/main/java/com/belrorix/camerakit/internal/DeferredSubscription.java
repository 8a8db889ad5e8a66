/*
 * On subscription, posts a PostedTask to the ComponentHost. The task carries the emitter plus
 * the stored acquirer, target, token and next, and the disposable returned by scheduling is stored
 * in the emitter.
 */
package com.belrorix.camerakit.internal;

public final class DeferredSubscription implements SingleSubscribeAction {
    public final ComponentHost source;

    public final Action acquirer;

    public final Object token;

    public final Consumer3 next;

    public final LayerTransformer target;

    public DeferredSubscription(ComponentHost source, Action acquirer, LayerTransformer target, Object token, Consumer3 next) {
        this.source = source;
        this.acquirer = acquirer;
        this.token = token;
        this.next = next;
        this.target = target;
    }

    @Override
    public final void subscribe(SingleValueEmitter emitter) {
        SingleCreateEmitter createEmitter = (SingleCreateEmitter) emitter;
        // An emitter that is already disposed schedules nothing.
        if (!DisposableHelper2.isDisposed((Disposable) createEmitter.get())) {
            // Storing the scheduling handle in the emitter ties it to the subscription's disposal
            // state.
            DisposableHelper2.set(createEmitter, this.source.postAndAddToDispose(new PostedTask(createEmitter, this.acquirer, this.target, this.token, this.next)));
        }
    }
}
