package com.belrorix.camerakit.internal;

import java.util.List;

public final class ProtoListUtil {
    private ProtoListUtil() {
    }

    /*
     * Appends values to list; a null element fails and leaves the list as it was.
     */
    public static void addAll(Iterable values, List list) {
        int size = list.size();
        for (Object value : values) {
            if (value == null) {
                String message = "Element at index " + (list.size() - size) + " is null.";
                while (list.size() > size) {
                    list.remove(list.size() - 1);
                }
                throw new NullPointerException(message);
            }
            list.add(value);
        }
    }
}
