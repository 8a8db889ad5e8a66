/*
 * Pair compared by value: equals, hashCode and toString use both elements, and either element may
 * be null.
 */
package com.belrorix.camerakit.internal;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) other;
        return Checks.areEqual(this.first, pair.first) && Checks.areEqual(this.second, pair.second);
    }

    @Override
    public int hashCode() {
        // A null element counts as 0; e.g. (a, b) hashes to a.hashCode()*31 + b.hashCode(), so
        // swapped pairs usually differ.
        return (this.first == null ? 0 : this.first.hashCode()) * 31 + (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        // Prints as (first, second), with a null element shown as null.
        return "(" + this.first + ", " + this.second + ")";
    }
}
