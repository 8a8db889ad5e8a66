/*
 * BaseSubscriber subclass that only passes downstream and config to its parent constructor.
 */
package com.belrorix.camerakit.internal;

public final class OperatorSubscriber extends BaseSubscriber {

  public OperatorSubscriber(Subscriber downstream, Config config, int prefetch) {
    super(downstream, config);
  }
}
