/*
 * Marker implementation with no state and no behavior of its own.
 */
package com.belrorix.camerakit.internal;

public final class EmptyMarker implements TypeMarker {
    public EmptyMarker() {
    }
}
