package com.belrorix.camerakit.internal;

public abstract class Defaults {

  public static final DefaultValue DEFAULT = new DefaultValue();
}
