package com.belrorix.camerakit.internal;

// Argument and state checks that throw before anything is done with a bad value.
public final class Preconditions {
    private Preconditions() {}

    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    // The message is the template with %s replaced by arg.
    public static void checkState(Object arg, String template, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(template.replace("%s", String.valueOf(arg)));
        }
    }

    // The message is the template with %s replaced by arg.
    public static void checkArgument(Object arg, String template, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(arg)));
        }
    }
}
