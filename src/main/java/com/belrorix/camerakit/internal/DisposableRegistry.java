package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The disposables kept by key (a lens id); callers change entries under the registry's monitor.
public final class DisposableRegistry {
    public final Map<String, Collection> entries = new HashMap<>();

    /** Disposes everything kept and empties the registry. */
    public static void clear(DisposableRegistry registry) {
        List<Collection> kept;
        synchronized (registry) {
            kept = new ArrayList<>(registry.entries.values());
            registry.entries.clear();
        }
        for (Collection disposables : kept) {
            for (Object disposable : disposables) {
                ((Disposable) disposable).dispose();
            }
        }
    }
}
