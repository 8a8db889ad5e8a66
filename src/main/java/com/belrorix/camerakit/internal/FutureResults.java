package com.belrorix.camerakit.internal;

import java.util.concurrent.ExecutionException;

public abstract class FutureResults {

  /**
   * Returns the value from a provided done {@code future}. Interrupts during {@code get()} are
   * retried and the interrupt flag is restored before returning or throwing.
   *
   * @param future a done future for the provided value
   */
  public static Object getDoneValue(java.util.concurrent.Future future) throws ExecutionException {
    Preconditions.checkState(future, "Future was expected to be done: %s", future.isDone());

    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

}
