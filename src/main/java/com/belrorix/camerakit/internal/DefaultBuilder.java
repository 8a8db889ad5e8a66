package com.belrorix.camerakit.internal;

/**
 * A builder for {@link DefaultInstances} messages.
 */
public final class DefaultBuilder extends MessageBuilder {

  public DefaultBuilder() {
    super(ProtoMessage.getDefaultInstance());
  }
}
