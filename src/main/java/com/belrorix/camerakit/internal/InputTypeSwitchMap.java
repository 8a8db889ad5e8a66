/*
 * Builds two lookup tables once, at class load, turning KeyboardType and ReturnKeyType constants
 * into small fixed integers.
 */
package com.belrorix.camerakit.internal;

// Maps enum ordinals to switch case indexes.
public abstract class InputTypeSwitchMap {
    /**
     * Indexed by KeyboardType ordinal: Text gives 1, Number 2, Phone 3 and Url 4; any other
     * constant keeps the array default of 0.
     */
    public static final int[] keyboardTypeOrdinals;
    /**
     * Indexed by ReturnKeyType ordinal, with values 1 to 6 in the order Done, Go, Next, Return,
     * Search, Send; unlisted constants map to 0.
     */
    public static final int[] returnKeyTypeOrdinals;

    static {
        int[] is = new int[KeyboardType.values().length];
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // only leaves its slot at 0 and does not fail class initialization.
        try {
            is[KeyboardType.Text.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[KeyboardType.Number.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[KeyboardType.Phone.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[KeyboardType.Url.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        keyboardTypeOrdinals = is;
        int[] is1 = new int[ReturnKeyType.values().length];
        try {
            is1[ReturnKeyType.Done.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[ReturnKeyType.Go.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[ReturnKeyType.Next.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[ReturnKeyType.Return.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[ReturnKeyType.Search.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[ReturnKeyType.Send.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        returnKeyTypeOrdinals = is1;
    }
}
