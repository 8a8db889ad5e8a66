/*
 * The order in which the children of a timeline play: here the plain order of length children.
 */
package com.belrorix.camerakit.internal;

public final class IndexMapping {
    public final int length;

    public IndexMapping(int length) {
        this.length = length;
    }
}
