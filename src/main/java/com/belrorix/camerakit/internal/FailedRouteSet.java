/*
 * Insertion-ordered set of routes with synchronized removal.
 */
package com.belrorix.camerakit.internal;

import java.util.LinkedHashSet;

public final class FailedRouteSet {
    public final LinkedHashSet<Route> routes = new LinkedHashSet<>();

    /**
     * Null routes are rejected; removing a route that is absent does nothing.
     */
    public final synchronized void removeRoute(Route route) {
        Checks.checkNotNullParameter(route, "route");
        routes.remove(route);
    }
}
