/*
 * Starts a field-by-field hash: the running value seed plus the first field's hash, times factor.
 */
package com.belrorix.camerakit.internal;

public final class HashHelper {

    public static int mix(Object field, int seed, int factor) {
        return (seed + field.hashCode()) * factor;
    }

    private HashHelper() {}
}
