/*
 * Three constants, INVARIANT, IN and OUT, with ordinals 0, 1 and 2.
 */
package com.belrorix.camerakit.internal;

public enum Variance {
    INVARIANT,
    IN,
    OUT
}
