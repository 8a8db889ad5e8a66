package com.belrorix.camerakit.internal;

// How a player's output is used; DEFAULT is the plain use.
public final class ComponentConfig {
    public static final ComponentConfig DEFAULT = new ComponentConfig();

    private ComponentConfig() {}
}
