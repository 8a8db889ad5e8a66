package com.belrorix.camerakit.internal;

public final class HolderProvider implements Provider {

  public final ComponentHolder holder;

  public HolderProvider(ComponentHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    return ((LensesGraph) holder.value).getInstance();
  }
}
