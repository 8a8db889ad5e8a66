/*
 * Something whose held resources are given up by calling release.
 */
package com.belrorix.camerakit.internal;

public interface Releasable {
    void release();
}
