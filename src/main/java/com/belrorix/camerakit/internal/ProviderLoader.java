/*
 * Finds the providers of a type: each listed class is made through its no-argument constructor
 * (on Android the classes are listed rather than discovered), then the whole list is sorted.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class ProviderLoader {
    private ProviderLoader() {}

    public static List loadAll(Class type, Iterable<Class<?>> classes, ClassLoader classLoader, Comparator priority) {
        List providers = new ArrayList();
        for (Class<?> candidate : classes) {
            try {
                Class<?> loaded = Class.forName(candidate.getName(), true, classLoader);
                providers.add(type.cast(loaded.getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new ServiceConfigurationError("Provider " + candidate.getName() + " could not be instantiated", e);
            }
        }
        providers.sort(priority);
        return providers;
    }
}
