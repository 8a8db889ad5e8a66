package com.belrorix.camerakit.internal;

import java.util.Map;

// What an adjustment is bound to in the session's adjustment map, looked up by the adjustment: the
// resource that renders it, its properties (each with the lens URI and converter that carry it), its
// name, and whether it is always on.
public final class AdjustmentBinding {
    public final AdjustmentResource resource;
    public final Map properties;
    public final String name;
    public final boolean alwaysOn;

    public AdjustmentBinding(AdjustmentResource resource, Map properties, String name, boolean alwaysOn) {
        this.resource = resource;
        this.properties = properties;
        this.name = name;
        this.alwaysOn = alwaysOn;
    }
}
