/*
 * Action that, when invoked, removes the token from the store's token list and returns
 * Unit2.INSTANCE.
 */
package com.belrorix.camerakit.internal;

public final class RemoveFromListAction implements Action {
    public final TokenStore store;
    public final ListenerToken token;

    public RemoveFromListAction(TokenStore store, ListenerToken token) {
        this.store = store;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        // Collection.remove drops at most one matching occurrence.
        this.store.tokens.remove(this.token);
        return Unit2.INSTANCE;
    }
}
