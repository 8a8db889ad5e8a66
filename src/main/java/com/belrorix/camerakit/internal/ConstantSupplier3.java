package com.belrorix.camerakit.internal;

public final class ConstantSupplier3 implements ValueSupplier {
  @Override
  public final Object get() {
    return SharedDefault.INSTANCE;
  }
}
