/*
 * Supplies a new AtomicReference holding the adjustments component taken from the lenses graph, or
 * the no-op adjustments component if there is none.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdjustmentsComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class AdjustmentsComponentProvider implements Provider {

  public final Provider referenceProvider;

  public AdjustmentsComponentProvider(Provider referenceProvider) {
    this.referenceProvider = referenceProvider;
  }

  @Override
  public final Object get() {
    AtomicReference atomicReference = (AtomicReference) referenceProvider.get();
    Object lensesComponent = atomicReference.get();
    LensesImpl lensesImpl = null;
    // If the reference holds null or any object other than a LensesImpl, lensesImpl stays null and
    // the no-op component is returned.
    if (lensesComponent instanceof LensesImpl) {
      lensesImpl = (LensesImpl) lensesComponent;
    }
    AdjustmentsComponent adjustmentsComponent = AdjustmentsComponent.Noop.INSTANCE;
    if (lensesImpl != null) {
      AdjustmentsComponent adjustmentsComponent2 =
          (AdjustmentsComponent) ((LensesGraph) lensesImpl).adjustmentsRef.get();
      // A null adjustmentsRef value also keeps the no-op default.
      if (adjustmentsComponent2 != null) {
        adjustmentsComponent = adjustmentsComponent2;
      }
    }
    // Each call creates a new reference, so it is never the one returned by referenceProvider.
    return new AtomicReference<>(adjustmentsComponent);
  }
}
