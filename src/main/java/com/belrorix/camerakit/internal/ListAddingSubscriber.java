/*
 * On subscription, creates a fresh ListenerToken, adds it to the shared registry's token list and
 * emits it. It first attaches an ActionDisposable wrapping a RemoveFromListAction for that registry
 * and token to the emitter.
 */
package com.belrorix.camerakit.internal;

public final class ListAddingSubscriber implements OnSubscribe {
    public final TokenStore registry;

    public ListAddingSubscriber(TokenStore registry) {
        this.registry = registry;
    }

    @Override
    public final void subscribe(CreateEmitter sourceEmitter) {
        ListenerToken token = new ListenerToken();
        CreateEmitter emitter = (CreateEmitter) sourceEmitter;
        // The disposable is attached before the token is added; an emitter that is already
        // disposed gets neither.
        if (!DisposableHelper2.isDisposed((Disposable) emitter.get())) {
            RemoveFromListAction removeAction = new RemoveFromListAction(this.registry, token);
            DisposableHelper2.set(emitter, new ActionDisposable(removeAction));
            this.registry.tokens.add(token);
        }
        // Disposal may have happened since the first check, so it is checked again before
        // emitting.
        if (!DisposableHelper2.isDisposed((Disposable) emitter.get())) {
            emitter.onNext(token);
        }
    }
}
