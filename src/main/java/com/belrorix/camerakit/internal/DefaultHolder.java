/*
 * Exposes one shared Holder instance, created when the class loads.
 */
package com.belrorix.camerakit.internal;

public abstract class DefaultHolder {
    public static final Holder DEFAULT = new Holder();
}
