/*
 * One step of a value-class hashCode: adds a field's hash to the running result and multiplies
 * by the factor.
 */
package com.belrorix.camerakit.internal;

public final class HashCodes {
    private HashCodes() {
    }

    /** (result + value.hashCode()) * factor; a null value adds 0. */
    public static int combine(String value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** (result + Boolean.hashCode(value)) * factor. */
    public static int combine(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    /** (result + Integer.hashCode(value)) * factor. */
    public static int combine(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    /** (result + Float.hashCode(value)) * factor. */
    public static int mix(int result, float value, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }
}
