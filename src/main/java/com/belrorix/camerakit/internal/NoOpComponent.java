/*
 * Implements Component, dropping every descriptor it is given.
 */
package com.belrorix.camerakit.internal;

public final class NoOpComponent implements Component {

    // Descriptors given to a no-op component are dropped.
    @Override
    public DescriptorRegistry descriptors() {
        return () -> descriptor -> {};
    }
}
