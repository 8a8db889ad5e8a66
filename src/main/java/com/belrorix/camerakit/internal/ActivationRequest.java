/*
 * Holds an immutable pair of ints that compares by value, hashes with a 31 multiplier and prints
 * as an x/y pair.
 */
package com.belrorix.camerakit.internal;

public final class ActivationRequest {
    public final int primary;
    public final int secondary;

    public ActivationRequest(int x, int y) {
        this.primary = x;
        this.secondary = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // The instanceof test rejects null and every other type, and because the class is
            // final no subclass can break symmetry.
            if (other instanceof ActivationRequest) {
                ActivationRequest request = (ActivationRequest) other;
                if (this.primary != request.primary) {
                    return false;
                }

                if (this.secondary != request.secondary) {
                    return false;
                }

                return true;
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so for primary 2 and secondary 5 the result is
        // 2 * 31 + 5 = 67; large values wrap on overflow.
        int primaryHash = Integer.hashCode(this.primary);
        byte multiplier = 31;
        int scaled = primaryHash * multiplier;
        int secondaryHash = Integer.hashCode(this.secondary);
        return scaled + secondaryHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String part = "ActivationRequest(x=";
        sb.append(part);
        sb.append(this.primary);
        part = ", y=";
        sb.append(part);
        sb.append(this.secondary);
        // For primary 3 and secondary 4 this yields ActivationRequest(x=3, y=4).
        sb.append(')');
        return sb.toString();
    }

}
