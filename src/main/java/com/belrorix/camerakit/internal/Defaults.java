package com.belrorix.camerakit.internal;

public abstract class Defaults {

  public static final DefaultValue DEFAULT = new DefaultValue();

  // Drops each value equal to the one just before it.
  public static final Function INSTANCE = source -> ((Observable2) source).distinctUntilChanged();
}
