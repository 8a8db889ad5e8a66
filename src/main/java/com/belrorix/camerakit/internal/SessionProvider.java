/*
 * Returns the no-network transformer held in the owner's store, with ProvisionChecks rejecting a
 * null value.
 */
package com.belrorix.camerakit.internal;

public final class SessionProvider implements Provider {

  public final LensesImpl owner;

  public SessionProvider(LensesImpl owner) {
    this.owner = owner;
  }

  @Override
  public final Object get() {
    return (NoNetworkTransformer) ProvisionChecks.checkNotNull(
        (NoNetworkTransformer) ((Owner) ((LensesGraph) owner).store).noNetworkRef.get());
  }
}
