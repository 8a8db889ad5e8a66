/*
 * Each get returns the instance from the lenses graph currently stored in the holder.
 */
package com.belrorix.camerakit.internal;

public final class HolderProvider implements Provider {

  public final ValueHolder holder;

  public HolderProvider(ValueHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    return ((LensesGraph) holder.value).getInstance();
  }
}
