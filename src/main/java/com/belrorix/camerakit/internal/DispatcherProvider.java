/*
 * Returns the dispatcher held in the owner's dispatcherRef, with ProvisionChecks rejecting a null
 * value.
 */
package com.belrorix.camerakit.internal;

public final class DispatcherProvider implements Provider {

  public final OwnerHolder owner;

  public DispatcherProvider(OwnerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final Object get() {
    return (ComponentDispatcher) ProvisionChecks.checkNotNull(
        (ComponentDispatcher) ((Owner) owner).dispatcherRef.get());
  }
}
