/*
 * Holds two process-wide dispatchers, volatile so writes are seen across threads.
 */
package com.belrorix.camerakit.internal;

public abstract class GlobalDispatchers {

  public static volatile Dispatcher primaryDispatcher;
  public static volatile Dispatcher secondaryDispatcher;
}
