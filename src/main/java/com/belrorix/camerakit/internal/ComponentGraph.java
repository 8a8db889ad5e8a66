package com.belrorix.camerakit.internal;

import java.util.Map;

// The factories of a lens core's components by type, and the disposers of those the core tears down.
public final class ComponentGraph {
    public final Map<Class<?>, Consumer3> factories;
    public final Map<Class<?>, Action> disposers;

    public ComponentGraph(Map<Class<?>, Consumer3> factories, Map<Class<?>, Action> disposers) {
        this.factories = factories;
        this.disposers = disposers;
    }
}
