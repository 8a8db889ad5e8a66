/*
 * Holds one shared NoOp instance, created when the class loads.
 */
package com.belrorix.camerakit.internal;

public abstract class NoOpHolder {

    public static final NoOp INSTANCE = new NoOp();
}
