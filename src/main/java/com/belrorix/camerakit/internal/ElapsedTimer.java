/*
 * Supplies a single reading, elapsed, whose unit and origin are left to implementers.
 */
package com.belrorix.camerakit.internal;

public interface ElapsedTimer {
    long elapsed();
}
