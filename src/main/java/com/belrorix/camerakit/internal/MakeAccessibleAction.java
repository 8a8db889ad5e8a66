/*
 * A PrivilegedAction that turns off Java access checks on one reflected member when it runs.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.AccessibleObject;
import java.security.PrivilegedAction;

public final class MakeAccessibleAction implements PrivilegedAction {
    public final AccessibleObject target;

    public MakeAccessibleAction(AccessibleObject target) {
        this.target = target;
    }

    @Override
    public final Object run() {
        target.setAccessible(true);
        // The action yields no value; only its side effect matters.
        return null;
    }
}
