/*
 * Builds a US-locale SimpleDateFormat by joining a fixed date pattern and a fixed time pattern
 * with a space. For example, SHORT and SHORT give "M/d/yy h:mm a", and MEDIUM and SHORT give "MMM
 * d, yyyy h:mm a".
 */
package com.belrorix.camerakit.internal;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

// The US date-time patterns of Java 8, whose default US formats changed in Java 9.
public final class UsDateFormats {
    private UsDateFormats() {}

    public static DateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
        // Each call returns a new instance, so callers never share one formatter.
        return new SimpleDateFormat(datePattern(dateStyle) + " " + timePattern(timeStyle), Locale.US);
    }

    private static String datePattern(int style) {
        switch (style) {
            case DateFormat.SHORT: return "M/d/yy";
            case DateFormat.MEDIUM: return "MMM d, yyyy";
            case DateFormat.LONG: return "MMMM d, yyyy";
            case DateFormat.FULL: return "EEEE, MMMM d, yyyy";
            // Any style other than the four DateFormat constants throws instead of falling back to
            // a default.
            default: throw new IllegalArgumentException("Unknown DateFormat style: " + style);
        }
    }

    private static String timePattern(int style) {
        switch (style) {
            case DateFormat.SHORT: return "h:mm a";
            case DateFormat.MEDIUM: return "h:mm:ss a";
            // FULL and LONG share one time pattern, the only one that adds the zone.
            case DateFormat.FULL:
            case DateFormat.LONG: return "h:mm:ss a z";
            default: throw new IllegalArgumentException("Unknown DateFormat style: " + style);
        }
    }
}
