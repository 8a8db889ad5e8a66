/*
 * Builds a StateMonitorConfig bound to a SessionComponent. Its parent state is a single true
 * value, its initial value is EmptyValueHolder.INSTANCE, and both delay and timeout are 5000 ms.
 * Its transformer returns the Boolean unchanged whatever class it is given.
 */
package com.belrorix.camerakit.internal;

public abstract class ParentConfigFactory {

    /**
     * Creates a config bound to the given parent component whose parent state is always on.
     *
     * @param parentComponent The component of the parent.
     */
    public static StateMonitorConfig createConfig(SessionComponent parentComponent) {
        Checks.checkNotNullParameter(parentComponent, "parentComponent");


        StateMonitorConfig SessionStateMonitorParentConfig = new StateMonitorConfig();
        SessionStateMonitorParentConfig.parentComponent = parentComponent;

        SessionStateMonitorParentConfig.initialValue = EmptyValueHolder.INSTANCE;
        SessionStateMonitorParentConfig.delayMillis = 5000L;
        SessionStateMonitorParentConfig.timeoutMillis = 5000L;

        // Parent state that is always on.
        JustObservable AlwaysOnParent = Observable2.just(true);

        // The class argument is only null-checked by identity and then ignored, so a true from the
        // parent state always comes out as true.
        IntMarker transformer = (cls, bool) -> identity((Class<?>) cls, ((Boolean) bool).booleanValue());

        Checks.checkNotNullParameter(transformer, "transformer");

        SessionStateMonitorParentConfig.parentState = AlwaysOnParent;
        SessionStateMonitorParentConfig.transformer = transformer;


        return SessionStateMonitorParentConfig;
    }

    public static final boolean identity(Class<?> cls, boolean z) {
        Checks.checkNotNullParameter(cls, "<unused var>");
        return z;
    }
}
