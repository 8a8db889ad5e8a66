/*
 * Launch data with at least one value, as LaunchDataBuilder builds it.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.Map;

public final class LaunchDataImpl implements LensesComponent.Lens.LaunchData {
    public final Map<String, Object> values;

    public LaunchDataImpl(Map<String, Object> values) {
        this.values = values;
    }
}
