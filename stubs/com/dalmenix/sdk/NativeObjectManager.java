/*
 * Stand-in for the lens renderer's NativeObjectManager: it keeps every live native-backed object
 * with the action that closes it, by tag.
 */
package com.dalmenix.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NativeObjectManager {
    private static final Map<String, List<Runnable>> closers = new HashMap<>();

    private NativeObjectManager() {}

    public static synchronized void register(String tag, Object object, Runnable closer) {
        List<Runnable> list = closers.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            closers.put(tag, list);
        }
        list.add(closer);
    }
}
