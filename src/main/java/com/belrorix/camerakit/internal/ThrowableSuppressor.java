/*
 * Attaches a suppressed exception to a cause. It calls Throwable.addSuppressed directly unless the
 * recorded SDK level is below 19.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.Method;

public abstract class ThrowableSuppressor extends PlatformSupport {

  public static final ThrowableSuppressor INSTANCE = new ThrowableSuppressor() {};

  public final void addSuppressedException(
          Throwable cause, Throwable suppressed) {
    try {
      Checks.checkNotNullParameter(cause, "cause");
      Integer sdkVersion = ApiLevel.sdkVersion;
      // older runtimes reach addSuppressed through reflection
      if (sdkVersion != null && sdkVersion.intValue() < 19) {
        // When no reflective method is available, the suppressed exception is dropped without
        // notice.
        Method addSuppressed = ReflectiveSuppression.addSuppressedMethod;
        if (addSuppressed != null) {
          addSuppressed.invoke(cause, suppressed);
        }
        return;
      }
      cause.addSuppressed(suppressed);
    } catch (Throwable thrown) {
      // Any failure, such as Throwable.addSuppressed rejecting a null or self-suppression, is
      // rethrown unchanged and unchecked.
      throw rethrow(thrown);
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site, so checked throwables pass without a
    // throws clause; the method never returns normally.
    throw (T) thrown;
  }
}
