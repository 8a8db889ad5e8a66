package com.belrorix.camerakit.internal;

/** Where lens content is kept, by name. */
public abstract class StorageLocation {
    public final String name;

    protected StorageLocation(String name) {
        this.name = name;
    }
}
