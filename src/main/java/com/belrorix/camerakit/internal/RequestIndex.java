/*
 * Value object that pairs a request's position with the count of requests; equality, hash and text
 * all use both fields.
 */
package com.belrorix.camerakit.internal;

// Where a request stands among those applied together.
public final class RequestIndex {
    public final int position;
    public final int count;

    public RequestIndex(int position, int count) {
        this.position = position;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RequestIndex && ((RequestIndex) other).position == position && ((RequestIndex) other).count == count;
    }

    @Override
    public int hashCode() {
        // With position 2 and count 3 the hash is 2 * 31 + 3 = 65; large values wrap around as int
        // arithmetic.
        return position * 31 + count;
    }

    @Override
    public String toString() {
        return "RequestIndex(position=" + position + ", count=" + count + ")";
    }
}
