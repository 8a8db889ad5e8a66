/*
 * On subscription, creates a fresh ListenerToken, adds it to the shared registry's token list and
 * emits it. It first attaches an ActionDisposable wrapping a RemoveTokenAction for that registry
 * and token to the emitter.
 */
package com.belrorix.camerakit.internal;

public final class ListAddingSubscriber implements OnSubscribe {
    public final TokenRegistry registry;

    public ListAddingSubscriber(TokenRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void subscribe(SourceEmitter sourceEmitter) {
        ListenerToken token = new ListenerToken();
        AtomicEmitter emitter = (AtomicEmitter) sourceEmitter;
        // The disposable is attached before the token is added; an emitter that is already
        // disposed gets neither.
        if (!DisposableHelper2.isDisposed((Disposable) emitter.get())) {
            RemoveTokenAction removeAction = new RemoveTokenAction(this.registry, token);
            DisposableHelper2.set(emitter, new ActionDisposable(removeAction));
            this.registry.tokens.add(token);
        }
        // Disposal may have happened since the first check, so it is checked again before
        // emitting.
        if (!DisposableHelper2.isDisposed((Disposable) emitter.get())) {
            emitter.emit(token);
        }
    }
}
