/*
 * Holds a map of factories and a scheduler, both stored as given with no checks.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class ActivationComponent {
    public final Map factories;
    public final Object scheduler;

    public ActivationComponent(Map factories, Object scheduler) {
        this.factories = factories;
        this.scheduler = scheduler;
    }
}
