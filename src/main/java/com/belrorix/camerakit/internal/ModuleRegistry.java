/*
 * Records each module name once and keeps a comma-separated summary of all registered names,
 * starting from a fixed first entry.
 */
package com.belrorix.camerakit.internal;

import java.util.HashSet;

public abstract class ModuleRegistry {
    public static final HashSet registeredModules = new HashSet();
    public static String moduleNames = "goog.exo.core";

    public static synchronized void register(String name) {
        // add returns false for a duplicate, so registering x twice appends ", x" only once; the
        // synchronized method serializes these appends.
        if (registeredModules.add(name)) {
            String moduleNames = ModuleRegistry.moduleNames;
            StringBuilder sb = new StringBuilder();
            sb.append(moduleNames);
            sb.append(", ");
            sb.append(name);
            ModuleRegistry.moduleNames = sb.toString();
        }
    }
}
