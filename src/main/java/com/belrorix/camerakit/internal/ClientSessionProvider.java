/*
 * Supplies the ClientSession held by the parent LensesComponentImpl of a wrapped session
 * component, and looks it up again on every get.
 */
package com.belrorix.camerakit.internal;

public final class ClientSessionProvider implements Provider {
    public final SessionComponent sessionComponent;

    public ClientSessionProvider(SessionComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
    }

    @Override // com.belrorix.camerakit.internal.Provider
    public final Object get() {
        // The casts tie this code to ComponentWrapper and LensesComponentImpl, so any other
        // component type fails with ClassCastException. The result then passes through
        // ProvisionChecks.checkNotNull.
        return (ClientSession) ProvisionChecks.checkNotNull(
                (ClientSession) ((LensesComponentImpl) ((ComponentWrapper) this.sessionComponent).parent).clientSessionProvider.get());
    }
}
