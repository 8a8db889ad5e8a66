/*
 * Holds one Descriptor, set once at construction and never changed.
 */
package com.belrorix.camerakit.internal;

public final class NamedEntry {
    public final Descriptor descriptor;

    public NamedEntry(Descriptor descriptor) {
        this.descriptor = descriptor;
    }
}
