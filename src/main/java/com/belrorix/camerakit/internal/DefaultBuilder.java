package com.belrorix.camerakit.internal;

/**
 * A builder for {@link DefaultInstances} messages.
 */
public final class DefaultBuilder extends GeneratedBuilder {

  public DefaultBuilder() {
    super(DefaultInstances.getDefaultInstance());
  }
}
