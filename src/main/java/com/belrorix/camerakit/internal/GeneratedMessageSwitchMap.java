/*
 * Maps each MessageMethod constant's ordinal to a fixed 1-based case number, from 1 for
 * NEW_MUTABLE_INSTANCE to 7 for SET_MEMOIZED_IS_INITIALIZED, so that code can switch on a plain
 * int.
 */
package com.belrorix.camerakit.internal;

public abstract class GeneratedMessageSwitchMap {
    /**
     * Sized from MessageOperation.values() when the class loads; any ordinal not assigned below keeps
     * the default 0.
     */
    public static final int[] $SwitchMap$com$snap$camerakit$internal$MessageMethod = new int[MessageOperation.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the loaded enum raises
        // NoSuchFieldError, which is swallowed; that slot stays 0 while the others are still
        // filled.
        try {
            $SwitchMap$com$snap$camerakit$internal$MessageMethod[MessageOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MessageMethod[MessageOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MessageMethod[MessageOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MessageMethod[MessageOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MessageMethod[MessageOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MessageMethod[MessageOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$snap$camerakit$internal$MessageMethod[MessageOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
