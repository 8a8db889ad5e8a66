package com.belrorix.camerakit.internal;

/** A lens effect known by its name. */
public abstract class NamedEffect {
    public final String name;

    protected NamedEffect(String name) {
        this.name = name;
    }
}
