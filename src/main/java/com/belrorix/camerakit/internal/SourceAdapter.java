/*
 * Lifecycle component backed by a Single source; asObservable delegates to ComponentObservables.
 */
package com.belrorix.camerakit.internal;

/**
 * Bridges a {@link Single} source into a {@link LifecycleComponent}.
 */
public final class SourceAdapter implements LifecycleComponent {

  public final Single source;
  public final TaskScheduler scheduler;

  public SourceAdapter(
      Single source,
      TaskScheduler scheduler) {
    this.source = source;
    this.scheduler = scheduler;
  }

  @Override
  public final Single asObservable() {
    return ComponentObservables.observe(this);
  }

  @Override
  public final Disposable attach() {
    // Each value is flat-mapped through a SubscribeFunction bound to this adapter; results are
    // ignored and errors go to the shared error consumer.
    return source
        .flatMap(new SubscribeFunction(this))
        .subscribe(Functions.EMPTY_CONSUMER, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
  }
}
