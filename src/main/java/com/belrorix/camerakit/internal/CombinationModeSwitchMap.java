/*
 * Builds an array indexed by CombinationMode ordinal once, at class load: CHAIN maps to switch
 * case 1 and COMBINE_LATEST to case 2, and any other constant stays 0.
 */
package com.belrorix.camerakit.internal;

/**
 * Switch table for {@link CombinationMode} constants.
 */
public abstract class CombinationModeSwitchMap {

  public static final int[] $SwitchMap$com$snap$camerakit$internal$CombinationMode;

  static {
    int[] ordinals = new int[CombinationMode.values().length];
    // A NoSuchFieldError is ignored, so a missing constant leaves its slot at 0 instead of failing
    // class initialization.
    try {
      ordinals[CombinationMode.CHAIN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[CombinationMode.COMBINE_LATEST.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$snap$camerakit$internal$CombinationMode = ordinals;
  }
}
