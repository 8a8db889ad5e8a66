/*
 * A compression kind, known by its name.
 */
package com.belrorix.camerakit.internal;

public abstract class Compressor {
    public final String name;

    protected Compressor(String name) {
        this.name = name;
    }
}
