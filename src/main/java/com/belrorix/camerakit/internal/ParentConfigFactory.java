/*
 * Builds a StateMonitorConfig bound to a Session. Its flush signal is a single true
 * value, its configurations start as EmptyMap.INSTANCE, and both delay and timeout are 5000 ms.
 * Its transformer returns the Boolean unchanged whatever class it is given.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.Session;

public abstract class ParentConfigFactory {

    /**
     * Creates a config bound to the given parent component whose parent state is always on.
     *
     * @param parentComponent The component of the parent.
     */
    public static StateMonitorConfig createConfig(Session parentComponent) {
        Checks.checkNotNullParameter(parentComponent, "parentComponent");


        StateMonitorConfig SessionStateMonitorParentConfig = new StateMonitorConfig();
        SessionStateMonitorParentConfig.sourceHandle = parentComponent;

        SessionStateMonitorParentConfig.configurations = EmptyMap.INSTANCE;
        SessionStateMonitorParentConfig.batchDelay = 5000L;
        SessionStateMonitorParentConfig.batchTimeout = 5000L;

        // Parent state that is always on.
        Observable2 AlwaysOnParent = Observable2.just(true);

        // The class argument is only null-checked by identity and then ignored, so a true from the
        // parent state always comes out as true.
        IntMarker transformer = (cls, bool) -> identity((Class<?>) cls, ((Boolean) bool).booleanValue());

        Checks.checkNotNullParameter(transformer, "transformer");

        SessionStateMonitorParentConfig.flushSignal = AlwaysOnParent;
        SessionStateMonitorParentConfig.transformer = transformer;


        return SessionStateMonitorParentConfig;
    }

    public static final boolean identity(Class<?> cls, boolean z) {
        Checks.checkNotNullParameter(cls, "<unused var>");
        return z;
    }
}
