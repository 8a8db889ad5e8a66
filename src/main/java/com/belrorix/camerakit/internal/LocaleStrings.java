/*
 * Lowercases text with Locale.ROOT, so the result does not vary with the device's default locale.
 */
package com.belrorix.camerakit.internal;

import java.util.Locale;

public abstract class LocaleStrings {
    public static final String toRootLowerCase(String text) {
        Locale locale = Locale.ROOT;
        Checks.checkNotNullExpressionValue(locale, "ROOT");
        String lowerCase = text.toLowerCase(locale);
        Checks.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }
}
