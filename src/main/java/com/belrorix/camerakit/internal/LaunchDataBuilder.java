/*
 * Collects lens launch data as key-value pairs and turns it into a LaunchData value. Each put
 * rejects a null key or value, stores the entry and returns the builder, so calls chain. A later
 * put with the same key replaces the value but keeps the key's first insertion position.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.LinkedHashMap;

public final class LaunchDataBuilder implements LensesComponent.Lens.LaunchData.Builder {
    public final LinkedHashMap<String, Object> launchData = new LinkedHashMap<>();

    @Override
    public final LensesComponent.Lens.LaunchData build() {
        // An empty builder yields the shared Empty instance; otherwise LaunchDataImpl receives the
        // result of Maps.copyOf on the map.
        return launchData.isEmpty() ? LensesComponent.Lens.LaunchData.Empty.INSTANCE : new LaunchDataImpl(Maps.copyOf(this.launchData));
    }

    @Override
    public final LensesComponent.Lens.LaunchData.Builder putNumber(String key, Number value) {
        Checks.checkNotNullParameter(key, "key");
        Checks.checkNotNullParameter(value, "value");
        this.launchData.put(key, value);
        return this;
    }

    @Override
    public final LensesComponent.Lens.LaunchData.Builder putNumbers(String key, Number[] value) {
        Checks.checkNotNullParameter(key, "key");
        Checks.checkNotNullParameter(value, "value");
        // The array is stored by reference, so changing it after the put and before build changes
        // what build sees.
        this.launchData.put(key, value);
        return this;
    }

    @Override
    public final LensesComponent.Lens.LaunchData.Builder putString(String key, String value) {
        Checks.checkNotNullParameter(key, "key");
        Checks.checkNotNullParameter(value, "value");
        this.launchData.put(key, value);
        return this;
    }

    @Override
    public final LensesComponent.Lens.LaunchData.Builder putStrings(String key, String[] value) {
        Checks.checkNotNullParameter(key, "key");
        Checks.checkNotNullParameter(value, "value");
        this.launchData.put(key, value);
        return this;
    }
}
