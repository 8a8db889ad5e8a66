/*
 * Builds a table from each Variance ordinal to a case number: INVARIANT is 1, IN 2 and OUT 3.
 * Constants missing at run time are skipped through NoSuchFieldError, and they leave 0.
 */
package com.belrorix.camerakit.internal;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$Variance;

    static {
        int[] map = new int[Variance.values().length];
        try {
            map[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Variance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Variance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$snap$camerakit$internal$Variance = map;
    }
}
