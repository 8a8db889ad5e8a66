/*
 * Supplies SharedDefault.INSTANCE, the same object on every get call.
 */
package com.belrorix.camerakit.internal;

public final class ConstantSupplier3 implements Provider {
  @Override
  public final Object get() {
    return SharedDefault.INSTANCE;
  }
}
