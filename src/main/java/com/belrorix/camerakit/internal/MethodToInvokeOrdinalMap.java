/*
 * Holds one static int array that turns each MethodToInvoke constant's ordinal into a fixed case
 * number from 1 to 7, so a switch can branch on numbers that do not depend on the enum's
 * declaration order. The array is filled once, in the static initializer, when the class is first
 * loaded.
 */
package com.belrorix.camerakit.internal;

// Switch lookup table from MethodToInvoke ordinals to case indices.
public abstract class MethodToInvokeOrdinalMap {
    /**
     * Sized to the enum's constant count so every ordinal is a valid index; any slot not assigned
     * below stays 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$snap$camerakit$internal$MethodToInvoke = new int[MessageOperation.values().length];

    static {
        // Each assignment has its own try so that a constant missing at run time fails only its
        // own slot, leaving it 0, instead of failing class initialization.
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodToInvoke[MessageOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodToInvoke[MessageOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodToInvoke[MessageOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodToInvoke[MessageOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodToInvoke[MessageOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodToInvoke[MessageOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MethodToInvoke[MessageOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
