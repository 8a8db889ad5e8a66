/*
 * Holds a format template once it has been validated against a single argument, plus a flag that
 * starts unset. formatStatic formats with the root locale.
 */
package com.belrorix.camerakit.internal;

import java.util.Locale;

public final class MessageTemplate {
    public String text = null;
    public Boolean flag = null;

    public final MessageTemplate format(String template) {
        Object[] args = {0};
        // Fails fast on an invalid format string.
        String.format(Locale.ROOT, template, args);
        this.text = template;
        return this;
    }

    public static String formatStatic(String template, Object[] args) {
        return String.format(Locale.ROOT, template, args);
    }
}
