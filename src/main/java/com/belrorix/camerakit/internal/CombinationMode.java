/*
 * Enumerates two combination modes, CHAIN and COMBINE_LATEST, with no attached behavior.
 */
package com.belrorix.camerakit.internal;

public enum CombinationMode {
    CHAIN,
    COMBINE_LATEST
}
