/*
 * Wraps the address string of a resource and compares, hashes and prints by that string alone.
 */
package com.belrorix.camerakit.internal;

/** The address of a lens core resource. */
public final class ResourceUri {
    public final String value;

    public ResourceUri(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceUri && Checks.areEqual(value, ((ResourceUri) other).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, and toString prints it as "null".
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
