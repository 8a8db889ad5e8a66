/*
 * Base for byte sequences read by index, with a shared range check.
 */
package com.belrorix.camerakit.internal;

/*
 * An immutable sequence of bytes.
 */
public abstract class ByteSequence {
    public abstract byte byteAt(int index);

    public abstract int size();

    /*
     * Checks that startIndex..endIndex lies within 0..size and returns its length.
     */
    public static int checkRange(int startIndex, int endIndex, int size) {
        int length = endIndex - startIndex;
        // The OR of the four values is negative only if one of them is, so one test catches start
        // below 0, end below start or end past size; e.g. (2, 1, 5) gives length -1.
        if ((startIndex | endIndex | length | (size - endIndex)) < 0) {
            if (startIndex < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + startIndex + " < 0");
            }
            if (endIndex < startIndex) {
                throw new IndexOutOfBoundsException(
                        "Beginning index larger than ending index: " + startIndex + ", " + endIndex);
            }
            throw new IndexOutOfBoundsException("End index: " + endIndex + " >= " + size);
        }
        return length;
    }
}
