/*
 * The shared instance a is an Optional whose b() always returns false.
 */
package com.belrorix.camerakit.internal;

// The absent value.
public final class Absent extends Optional<Object> {
    public static final Absent a = new Absent();

    private Absent() {}

    @Override
    public boolean b() {
        return false;
    }
}
