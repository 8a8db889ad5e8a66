package com.belrorix.camerakit.internal;

/**
 * Bridges a {@link Single} source into a {@link Subscribable}.
 */
public final class SourceAdapter implements Subscribable {

  public final Single source;
  public final ThreadScheduler scheduler;

  public SourceAdapter(
      Single source,
      ThreadScheduler scheduler) {
    this.source = source;
    this.scheduler = scheduler;
  }

  @Override
  public final Single observe() {
    return ObservableHelper.toObservable(this);
  }

  @Override
  public final Disposable subscribe() {
    return source
        .flatMap(new SubscribeFunction(this))
        .subscribe(Callbacks.SUCCESS, Callbacks.ERROR, Callbacks.COMPLETE);
  }
}
