/*
 * Holds one SharedInstance, created when this class initializes and shared by all callers.
 */
package com.belrorix.camerakit.internal;

public abstract class SharedInstances {
    public static final SharedInstance instance = new SharedInstance();
}
