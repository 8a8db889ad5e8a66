/*
 * Holds a single name, fixed at construction.
 */
package com.belrorix.camerakit.internal;

public final class Descriptor {
    public final String name;

    public Descriptor(String name) {
        this.name = name;
    }
}
