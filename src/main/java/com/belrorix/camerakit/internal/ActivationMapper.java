package com.belrorix.camerakit.internal;

/**
 * Function that maps an on-demand component activation predicate, "activated", to an observable
 * component instance iff activated is true, or {@link Observables#EMPTY} otherwise.
 */
public final class ActivationMapper implements Function {

  public final ActivationComponent component;
  public final ActivationScope scope;

  public ActivationMapper(ActivationComponent component, ActivationScope scope) {
    this.component = component;
    this.scope = scope;
  }

  @Override
  public final Object apply(Object value) {
    Boolean activated = (Boolean) value;
    if (activated) {
      return ((ComponentFactory) component.factories.get(scope.getKey()))
          .withWorker(((WorkerScheduler) component.scheduler).worker)
          .build();
    } else {
      return Observables.EMPTY;
    }
  }
}
