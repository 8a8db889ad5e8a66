/*
 * Records a key; two AddOperation instances are equal when their keys are equal, including when
 * both keys are null.
 */
package com.belrorix.camerakit.internal;

/** Adds itself, under [key], to a set. */
public final class AddOperation extends SetChange {
    public final Object key;

    public AddOperation(Object key) {
        this.key = key;
    }

    @Override
    public Object key() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AddOperation && Checks.areEqual(key, ((AddOperation) other).key);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null key hashes to 0, so equal operations always share a hash.
        return key == null ? 0 : key.hashCode();
    }
}
