/*
 * Lookup table from MethodType ordinals to the fixed case numbers 1 to 7 that switches over
 * MethodType branch on; ordinals not listed stay 0.
 */
package com.belrorix.camerakit.internal;

public abstract class MethodTypeSwitchMap {
    /**
     * Sized from the enum's runtime value count, so every ordinal present at run time indexes in
     * range.
     */
    public static final int[] $SwitchMap$com$snap$camerakit$internal$MethodType = new int[MessageOperation.values().length];

    static {
        // Each entry has its own NoSuchFieldError guard, so a missing enum constant skips only its
        // slot and the remaining entries are still filled.
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodType[MessageOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodType[MessageOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodType[MessageOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodType[MessageOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodType[MessageOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodType[MessageOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodType[MessageOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
