package com.belrorix.camerakit.internal;

public final class IdFormat {
    private IdFormat() {
    }

    /** An id as sent: its text, several ids joined with ',', and none as "". */
    public static String format(Object id) {
        if (id == null) {
            return "";
        }
        if (id instanceof Iterable) {
            StringBuilder joined = new StringBuilder();
            for (Object part : (Iterable) id) {
                if (joined.length() > 0) {
                    joined.append(',');
                }
                joined.append(format(part));
            }
            return joined.toString();
        }
        return id.toString();
    }
}
