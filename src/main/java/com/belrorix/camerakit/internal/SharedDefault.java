/*
 * Holds one shared instance, made when the class loads; the private constructor stops any other
 * from being made.
 */
package com.belrorix.camerakit.internal;

public final class SharedDefault {
    public static final SharedDefault INSTANCE = new SharedDefault();

    private SharedDefault() {}
}
