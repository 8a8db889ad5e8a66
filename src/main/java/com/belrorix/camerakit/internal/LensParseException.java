package com.belrorix.camerakit.internal;

import java.text.ParseException;

public final class LensParseException extends BaseParseException {
  /**
   * Constructor.
   *
   * @param message A message describing the exception
   */
  public LensParseException(String message) {
    super(message);
  }

  /**
   * Constructor.
   *
   * @param message A message describing the exception
   * @param cause The cause of the exception.
   */
  public LensParseException(String message, ParseException cause) {
    super(message, cause);
  }

  /**
   * Constructor.
   *
   * @param cause The cause of the exception.
   */
  public LensParseException(Exception cause) {
    super(cause);
  }
}
