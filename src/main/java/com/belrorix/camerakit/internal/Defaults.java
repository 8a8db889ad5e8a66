package com.belrorix.camerakit.internal;

public abstract class Defaults {

  public static final DefaultValue DEFAULT = new DefaultValue();

  // Drops each value equal to the one just before it.
  public static final Function INSTANCE = source -> ((Observable2) source).filter(new Predicate() {
    private Object last;
    private boolean seen;

    @Override
    public boolean test(Object value) {
      boolean repeated = seen && Checks.areEqual(last, value);
      last = value;
      seen = true;
      return !repeated;
    }
  });
}
