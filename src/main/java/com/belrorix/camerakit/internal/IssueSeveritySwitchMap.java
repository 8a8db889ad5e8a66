/*
 * Maps IssueSeverity ordinals to switch case numbers: CT_ERROR to 1, CT_WARNING to 2, any other
 * constant to 0.
 */
package com.belrorix.camerakit.internal;

public abstract class IssueSeveritySwitchMap {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$IssueSeverity = new int[IssueSeverity.values().length];

    static {
        try {
            // NoSuchFieldError is swallowed, so a missing constant just leaves its slot at 0.
            $SwitchMap$com$snap$camerakit$internal$IssueSeverity[IssueSeverity.CT_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$snap$camerakit$internal$IssueSeverity[IssueSeverity.CT_WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
