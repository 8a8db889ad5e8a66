package com.belrorix.camerakit.internal;

/**
 * Interface holding one shared DefaultConfig created when the interface initializes.
 */
public interface SharedDefaults {
    DefaultConfig DEFAULT = new DefaultConfig();
}
